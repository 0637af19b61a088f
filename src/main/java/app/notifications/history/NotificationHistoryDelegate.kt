package app.notifications.history

/**
 * isEmpty decides whether the header's empty-state block is made visible.
 */
data class NotificationHistoryDelegate(
    val isEmpty: Boolean,
    val onClickDelegate: NotificationHistoryClickListener
)
