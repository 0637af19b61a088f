/*
 * Extends Observable.Listener with a callback that receives a CalendarCallback value.
 */
package app.provider

import observable.Observable

interface ValueListener : Observable.Listener {
    fun onChanged(value: CalendarCallback)
}
