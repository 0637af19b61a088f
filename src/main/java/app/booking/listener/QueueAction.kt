package app.booking.listener

/**
 * Joining or leaving a class's waiting list.
 */
enum class QueueAction {
    SUBSCRIBE,
    UNSUBSCRIBE
}
