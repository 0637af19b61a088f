/*
 * Receives the adapter's mark-all, show-more, notification-row and assistant taps.
 */
package app.notifications.history

import com.zalnerix.common.entities.api.notifications.PushNotification

interface NotificationHistoryClickListener {
    fun onMarkAllAsRead()
    fun onShowMore()
    fun onNotificationClick(notification: PushNotification)
    fun onAssistantClick()
}
