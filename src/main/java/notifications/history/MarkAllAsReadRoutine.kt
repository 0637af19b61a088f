/*
 * Asks the repository, through the given view model, to mark every notification as read on the IO
 * dispatcher, then reloads the view model's notifications on success or raises its
 * markAllAsReadFailed event on failure; any other result does nothing.
 */
package notifications.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class MarkAllAsReadRoutine(private val viewModel: NotificationsHistoryViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.notificationsHistoryRepository.markAllNotificationsAsRead()
        }
        if (result is Result.Success) {
            viewModel.reloadNotifications()
        } else if (result is Result.Failure) {
            viewModel.markAllAsReadFailed.setValue(true)
        }
    }

}
