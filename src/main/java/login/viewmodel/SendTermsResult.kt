/*
 * Starts the notification check and the data policy acceptance concurrently in the given scope,
 * then stores the notification preference and posts the acceptance outcome to lopdResult.
 */
package login.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import result.Result

class SendTermsResult(
    private val viewModel: TermsConditionsViewModel,
    private val acceptedTerms: Boolean,
    private val acceptedNotifications: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deferredNotificationsResult = scope.async {
            viewModel.notificationRepository.checkNotification(acceptedTerms)
        }
        val deferredLopdResult = scope.async {
            viewModel.acceptLopdRepository.acceptLopd(acceptedNotifications)
        }
        // The preference becomes true only when terms were accepted and the notification check
        // succeeded; otherwise that result is never awaited.
        viewModel.notificationRepository.settingsPreferences.setMemberPreferenceNotification(
            if (acceptedTerms) {
                deferredNotificationsResult.await() is Result.Success
            } else {
                false
            }
        )
        viewModel.lopdResult.value = deferredLopdResult.await() is Result.Success
    }
}
