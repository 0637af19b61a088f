/*
 * Marks push notifications as read through the history repository. The call runs on the IO
 * dispatcher inside viewModelScope, so it is cancelled when the view model is cleared.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.notifications.NotificationsHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationPushViewModel(
    val notificationsHistoryRepository: NotificationsHistoryRepository
): ViewModel() {

    /**
     * Starts the request and returns at once; no result is passed back to the caller.
     */
    fun markAsAReadWithNotificationId(notificationId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                notificationsHistoryRepository.markNotificationAsRead(notificationId)
            }
        }
    }

    /**
     * Marks the shown notification as read on the server, unless it already is.
     */
    fun markNotificationRead(notificationId: Int, isRead: Boolean) {
        if (!isRead) {
            markAsAReadWithNotificationId(notificationId)
        }
    }
}
