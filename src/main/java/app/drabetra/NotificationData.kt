/*
 * Immutable payload describing one notification to display, plus optional close callback.
 */
package app.drabetra

data class NotificationData(
    val title: String,
    val subtitle: String,
    val message: String,
    val idPush: Int?,
    val isRead: Boolean,
    val listener: NotificationListener?,
)
