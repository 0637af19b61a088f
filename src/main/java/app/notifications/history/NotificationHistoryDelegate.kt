package app.notifications.history

/**
 * What the notification history adapter needs from its screen: where its clicks go and whether
 * the history is empty (the header then shows the empty message).
 */
class NotificationHistoryDelegate(
    val onClickDelegate: NotificationHistoryClickListener,
    val isEmpty: Boolean
)
