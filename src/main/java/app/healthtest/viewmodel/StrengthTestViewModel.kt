/*
 * Launches strength requests in viewModelScope. fetchStrengthTest loads and groups all results,
 * and loadStrengthContent switches the shown group using the cached itemsByGroup. Only a
 * successful fetch fills that cache, so calling loadStrengthContent before one finishes passes an
 * empty list.
 */
package app.healthtest.viewmodel

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.healthtest.HealthTestRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

class StrengthTestViewModel constructor(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    internal val strengthResult: LiveEvent<StrengthTestCompleteData> = LiveEvent()

    // Cache for values by group
    internal var itemsByGroup: HashMap<String, ArrayList<StrengthTestDataItem>> = HashMap()

    fun fetchStrengthTest(context: Context) {
        viewModelScope.launch { StrengthTestRequest(this@StrengthTestViewModel, context).requestStrengthTestData(this) }
    }

    /**
     * Shows the chosen exercise group from the values kept in itemsByGroup.
     */
    fun loadStrengthContent(type: String, context: Context) {
        viewModelScope.launch {
            // A group name missing from the cache gives an empty list rather than null.
            StrengthTypeChanger(type, this@StrengthTestViewModel, itemsByGroup[type] ?: arrayListOf(), context).change(this)
        }
    }
}
