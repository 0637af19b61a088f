package event

/** Event that carries one item for CalendarCallback.onItem. */
class ItemEvent(val item: Any?) : Event
