/*
 * Keeps the loyalty screen's state in a StateFlow of LoyaltyState, loading the user's points once
 * when the view model is created and fetching the loyalty external app's schema when asked. Each
 * repository call runs on Dispatchers.IO inside viewModelScope, and each result replaces the whole
 * state with a new LoyaltyState. Every new state copies the last known points, so a schema error
 * never clears points that already loaded.
 */
package loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty.LoyaltyRepository
import app.repository2.ExternalAppRepository
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.ExternalApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class LoyaltyComposeViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val externalAppRepository: ExternalAppRepository
) : ViewModel() {


    /**
     * Private and mutable so only this class writes state, while views read it through uiState.
     */
    private val state: MutableStateFlow<LoyaltyState> =
        MutableStateFlow(LoyaltyState())
    // Shown until the user's points have been loaded
    private var points = "--"

    val uiState = state.asStateFlow()


    init {
        viewModelScope.launch {
            // Raises the loading flag before the fetch, while points still holds its placeholder.
            state.value = LoyaltyState(loading = true, points = points)
            getLoyaltyPoints()
        }
    }

    private suspend fun getLoyaltyPoints() {
        val apiResult = withContext(Dispatchers.IO) { loyaltyRepository.getPointsRewards() }
        // On failure points keeps its previous value, so a first failed load ends with loading
        // false and points "--".
        if (apiResult is Result.Success) {
            points = apiResult.data.userPoints.toString()
        }
        state.value = LoyaltyState(loading = false, points = points)
    }

    /**
     * A schema that is an ExternalApp goes only to onResult and leaves state as it is, while a
     * non-ExternalApp success or a failure sets isExternalAppError.
     */
    fun getSchemaExternalApp(onResult: (ExternalApp) -> Unit) {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                externalAppRepository.getSchemaExternalApp("loyalty")
            }
            if (apiResult is Result.Success) {
                if (apiResult.data is ExternalApp) {
                    onResult(apiResult.data as ExternalApp)
                } else {
                    state.value =
                        LoyaltyState(loading = false, points = points, isExternalAppError = true)
                }
            } else if (apiResult is Result.Failure) {
                // Only an ErrorData failure passes its message on as error, and other failures
                // leave error null.
                if (apiResult.data is ErrorData) {
                    val error = apiResult.data as ErrorData
                    state.value = LoyaltyState(
                        loading = false,
                        points = points,
                        isExternalAppError = true,
                        error = error.message
                    )
                } else {
                    state.value =
                        LoyaltyState(loading = false, points = points, isExternalAppError = true)
                }
            }
        }
    }

    data class LoyaltyState(
        val loading: Boolean = false,
        val points: String = "--",
        val externalApp: ExternalApp? = null,
        val isExternalAppError: Boolean = false,
        val error: String? = null
    )
}
