/*
 * Callback interface through which the notification dialog reports its view being torn down.
 */
package app.drabetra

interface NotificationListener {

    fun onNotificationClosed()
}
