package app.command

/** Receiver of the events an EventDispatcher routes. */
interface CalendarCallback {
    fun onItem(item: Any?)

    fun onPayload(payload: Any?)
}
