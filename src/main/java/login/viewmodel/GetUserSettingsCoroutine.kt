/*
 * Loads a member's settings on the IO dispatcher, saves them, and turns the stored flags into one
 * navigation destination on AccountSelectorViewModel. On failure, code 5317 routes to VERIFY_EMAIL
 * and every other case sets navigation to null.
 */
package login.viewmodel

import app.navigation.NavigationDestination
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class GetUserSettingsCoroutine(
    private val viewModel: AccountSelectorViewModel
) {

    suspend fun invoke() {
        val outcome = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.getSettings()
        }
        when (outcome) {
            is Result.Success -> {
                // Saved before the checks below, because they read the flags back through
                // loadMemberPermission and loadMemberPreferences.
                viewModel.settingsRepository.saveSettings(dataSettings = outcome.data as SettingsData)

                // The first matching case wins, so a temporary password beats unaccepted terms:
                // with both set the result is CHANGE_PASSWORD. INDUCTION is chosen only when
                // onboarding is active and unanswered; otherwise the result is HOME.
                when {
                    viewModel.settingsRepository.loadMemberPermission().isTemporalPassword ->
                        viewModel.navigation.value =
                            NavigationDestination.CHANGE_PASSWORD
                    !viewModel.settingsRepository.loadMemberPreferences().terms.isAcceptedLOPD ->
                        viewModel.navigation.value =
                            NavigationDestination.TERMS_CONDITION
                    !viewModel.settingsRepository.loadMemberPermission().isAnsweredOnBoarding
                            && viewModel.settingsRepository.loadMemberPermission().isActiveOnBoarding ->
                        viewModel.navigation.value =
                            NavigationDestination.INDUCTION
                    else ->
                        viewModel.navigation.value =
                            NavigationDestination.HOME
                }
            }
            is Result.Failure -> {
                try {
                    val errorData = outcome.data as ErrorData

                    if (errorData.code == 5317) {
                        viewModel.navigation.value =
                            NavigationDestination.VERIFY_EMAIL
                        return
                    }
                    // Any other error code, or a failure payload that is not ErrorData (caught
                    // below), leaves navigation null.
                    viewModel.navigation.value = null
                } catch (e: Exception) {
                    viewModel.navigation.value = null
                }
            }
        }
    }

}
