package login.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/**
 * Shared output for the center picker, written by the filtering step.
 */
class SignUpSelectorCenterViewModel : ViewModel() {

    val centers = LiveEvent<List<CentersToRegisterItem>>()

}
