/*
 * Exposes the member's loyalty points and the loyalty external app schema to an observing view
 * through LiveData and LiveEvent fields. Both loads run their repository call on Dispatchers.IO
 * inside viewModelScope and set the field once withContext returns. A failed points load sets
 * null, while a failed schema load sets either an error message or a null app.
 */
package loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.loyalty.LoyaltyRepository
import app.repository2.CentersRepository
import app.repository2.ExternalAppRepository
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class LoyaltyViewModel(
        val centersRepository: CentersRepository,
        private val loyaltyRepository: LoyaltyRepository,
        private val externalAppRepository: ExternalAppRepository
) : ViewModel() {

    /**
     * Null here means the last points load failed.
     */
    val points = MutableLiveData<Int?>()
    /**
     * Set to null when the schema is not an ExternalApp or when a failure carries no ErrorData.
     */
    val externalApp = LiveEvent<ExternalApp?>()
    val errorMessage = LiveEvent<String?>()

    /**
     * Loads the member's points; the loyalty app's schema is asked for by the redeem button
     * (settings ClickListener 19), and its answer launches the app.
     */
    fun getPoints() {
        getLoyaltyPoints()
    }

    fun getLoyaltyPoints() {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) { loyaltyRepository.getPointsRewards() }
            if (apiResult is Result.Success) {
                points.value = apiResult.data.userPoints
            } else if (apiResult is Result.Failure) {
                points.value = null
            }
        }
    }

    fun getSchemaExternalApp() {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                externalAppRepository.getSchemaExternalApp("loyalty")
            }
            if (apiResult is Result.Success) {
                if (apiResult.data is ExternalApp) {
                    externalApp.value = apiResult.data as ExternalApp
                } else {
                    externalApp.value = null
                }
            } else if (apiResult is Result.Failure) {
                // An ErrorData failure reports its message on errorMessage and leaves externalApp
                // untouched.
                if (apiResult.data is ErrorData) {
                    val error = apiResult.data as ErrorData
                    errorMessage.value = error.message
                } else {
                    externalApp.value = null
                }
            }
        }
    }
}
