package event

/** An event that app.command.EventDispatcher hands to its CalendarCallback. */
interface Event
