/*
 * Runnable commands, plus a factory that binds a CalendarCallback to an Event; DEFAULT is the
 * EventDispatcher factory.
 */
package app.command

import event.Event

fun interface Command {

    fun run()

    fun interface Factory {

        fun create(target: CalendarCallback, event: Event): Command

        companion object {

            val DEFAULT: EventDispatcher.Factory = EventDispatcher.Factory()
        }
    }
}
