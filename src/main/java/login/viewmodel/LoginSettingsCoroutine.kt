/*
 * Loads the logged-in member's settings on the IO dispatcher, saves them and sets
 * LoginViewModelImpl.navigation from the stored flags; LoginListCoroutine launches it after saving
 * a single account. It follows GetUserSettingsCoroutine, except that failures other than code 5317
 * show a not-registered-in-center message instead of clearing navigation.
 */
package login.viewmodel

import app.navigation.NavigationDestination
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class LoginSettingsCoroutine(
    private val viewModel: LoginViewModelImpl
) {

    suspend fun invoke() {
        val outcome = withContext(Dispatchers.IO) {
            viewModel.settingsRepository.getSettings()
        }
        when (outcome) {
            is Result.Success -> {
                // Saved first because the checks below read the flags back from the repository.
                viewModel.settingsRepository.saveSettings(dataSettings = outcome.data as SettingsData)
                // The first match wins. For example, with isTemporalPassword false, terms
                // accepted, and onboarding active and unanswered, the result is INDUCTION; with
                // onboarding inactive, it is HOME.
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
                    // 5317 is the one code routed to VERIFY_EMAIL; the catch below handles a
                    // failure payload that is not ErrorData.
                    if (errorData.code == 5317) {
                        viewModel.navigation.value =
                                NavigationDestination.VERIFY_EMAIL //Valida el email
                    } else
                        viewModel.errorMessage.value = viewModel.context.getString(R.string.txt_not_register_user_in_center)
                } catch (exception: Exception) {
                    viewModel.errorMessage.value = viewModel.context.getString(R.string.txt_not_register_user_in_center)
                }
            }
        }
    }

}
