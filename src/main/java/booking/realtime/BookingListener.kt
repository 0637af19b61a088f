package booking.realtime

/**
 * Callbacks arrive on the hub client's own threads, not necessarily the main thread.
 */
interface BookingListener {
    fun onConnected()
    fun onBookingException(bookingException: BookingException)
    fun onBookingChanged(message: String)
    fun onDisconnected()
    /** The hub assigned this connection its id. */
    fun onConnectionId(connectionId: String) {}
}
