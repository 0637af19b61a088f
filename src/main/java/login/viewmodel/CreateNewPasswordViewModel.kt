package login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.ChangePasswordRepository2
import app.repository2.SettingsRepository
import kotlinx.coroutines.launch

/**
 * Password changes report through passwordChanged; navigation is set by routeNavigation once the
 * member has seen the result.
 */
class CreateNewPasswordViewModel(
    val changePasswordRepository: ChangePasswordRepository2,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    val passwordChanged = LiveEvent<Boolean>()
    internal val navigation = LiveEvent<NavigationDestination>()
    val uiState = LiveEvent<UiState?>()

    enum class UiState { IncorrectPassword, MinimumLength }

    /** The two entries must match and hold at least 8 characters before the password is sent. */
    fun checkPasswords(newPassword: String, repeatPassword: String) {
        when {
            newPassword != repeatPassword -> uiState.value = UiState.IncorrectPassword
            newPassword.length < 8 -> uiState.value = UiState.MinimumLength
            else -> viewModelScope.launch { CreateNewPasswordCoroutine(this@CreateNewPasswordViewModel, newPassword).invoke() }
        }
    }

    /** After the new password: terms not accepted yet, then the induction, else home (saved settings). */
    fun routeNavigation() {
        navigation.value = when {
            !settingsRepository.loadMemberPreferences().terms.isAcceptedLOPD -> NavigationDestination.TERMS_CONDITION
            !settingsRepository.loadMemberPermission().isAnsweredOnBoarding
                    && settingsRepository.loadMemberPermission().isActiveOnBoarding -> NavigationDestination.INDUCTION
            else -> NavigationDestination.HOME
        }
    }

}
