/*
 * Listener contract that adds start and completion notifications to string delivery.
 */
package app.events

interface Callback2 : StringListener {
    fun onComplete()
    fun onStart()
}
