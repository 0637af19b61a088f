/*
 * Routes one Event to a CalendarCallback when run: item events go to onItem, and action events
 * pass their payload to onPayload.
 */
package app.command

import event.ActionEvent
import event.Event
import event.ItemEvent

class EventDispatcher(

    @JvmField val target:         CalendarCallback,
    @JvmField val event:          Event

): Command {

    override fun run() {
        // Any other Event subtype matches neither branch and does nothing.
        when(event) {
            is ItemEvent ->
                target.onItem(event.item)

            is ActionEvent ->
                target.onPayload(event.payload())
        }
    }

    class Factory: Command.Factory  {

        override fun create(target: CalendarCallback, event: Event): Command =
            EventDispatcher(target, event)

        /**
         * All Factory instances compare equal, consistent with the class-based hashCode.
         */
        override fun equals(other: Any?): Boolean =
            other is Factory
        override fun hashCode(): Int =
            javaClass.hashCode()
    }
}
