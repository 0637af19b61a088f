package login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.navigation.NavigationDestination
import app.repository2.LopdRepository
import app.repository2.NotificationNoticesSettingsRepository
import app.repository2.SettingsRepository
import kotlinx.coroutines.launch

/**
 * Holds the repositories and events used to send the terms and notification choices.
 */
class TermsConditionsViewModel(
    context: Context,
    val settingsRepository: SettingsRepository,
    val acceptLopdRepository: LopdRepository,
    val notificationRepository: NotificationNoticesSettingsRepository
) : ViewModel() {
    val errorMessage = LiveEvent<String>()
    /**
     * Becomes true only when the acceptance call returned Result.Success.
     */
    val lopdResult = LiveEvent<Boolean>()
    internal val navigationEvent = LiveEvent<NavigationDestination>()

    /** Posts the center's data policy link (publicLOPDUrl of the saved center settings) for the terms text. */
    fun loadViewData() {
        errorMessage.value = settingsRepository.loadCenterSettings().centerSetting.publicLOPDUrl ?: ""
    }

    /** Sends both choices at once (see [SendTermsResult]); the outcome arrives in [lopdResult]. */
    fun sendTerms(acceptedTerms: Boolean, acceptedNotifications: Boolean) {
        viewModelScope.launch { SendTermsResult(this@TermsConditionsViewModel, acceptedTerms, acceptedNotifications)(this) }
    }

    /** After the terms: the induction when it is active and not yet answered, else home. */
    fun routeNavigation() {
        val permission = settingsRepository.loadMemberPermission()
        navigationEvent.value = if (!permission.isAnsweredOnBoarding && permission.isActiveOnBoarding) {
            NavigationDestination.INDUCTION
        } else {
            NavigationDestination.HOME
        }
    }
}
