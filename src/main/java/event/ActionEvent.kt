package event

/** Event that carries a payload for CalendarCallback.onPayload. */
class ActionEvent(private val payload: Any?) : Event {
    fun payload(): Any? = payload
}
