/*
 * Exposes filtered center results and filters a given list by text, delegating to
 * FilterCentersByText in viewModelScope.
 */
package login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.launch

class SignUpSelectorCenterViewModel : ViewModel() {

    val centers = LiveEvent<List<CentersToRegisterItem>>()

    fun filterCentersByText(query: String, centers: ArrayList<CentersToRegisterItem>) {
        // Each call launches a new coroutine without cancelling earlier ones.
        viewModelScope.launch { FilterCentersByText(query, this@SignUpSelectorCenterViewModel, centers)() }
    }

}
