package booking.realtime

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState

class BookingHubClient(val url: String, val token: String) {
    companion object {
        var instance: BookingHubClient? = null
    }

    var listener: BookingListener? = null
    var connection: HubConnection? = null
    var lastMessage: String = ""
    /** Name of the hub connection state when the last connection id arrived. */
    var connectionState: String = ""

    fun connect() {
        // Only the first call builds a connection; later calls start it again when its start
        // failed or the hub dropped it, so its handlers stay.
        if (connection == null) {
            this.connection = HubConnectionBuilder.create(this.url)
                .withHeader("Authorization", this.token)
                .build()
        }
        // start() runs asynchronously, so the connection may not be ready when connect()
        // returns.
        if (this.connection?.connectionState == HubConnectionState.DISCONNECTED) this.connection?.start()
    }

    /**
     * Does nothing unless connect() has already created the connection; call it after connect().
     */
    fun subscribeHandlers() {
        this.connection?.let {
            // Booked and canceled events both go to onBookingChanged with the raw message, so the
            // listener cannot tell them apart.
            this.connection?.on("scheduleBookingBooked", { message: String ->
                lastMessage = message
                listener?.onBookingChanged(message)
            }, String::class.java)
            this.connection?.on("onConnectedAsync", { _: JsonObject ->
                listener?.onConnected()
            }, JsonObject::class.java)
            this.connection?.on("scheduleBookingCanceled", { message: String ->
                lastMessage = message
                listener?.onBookingChanged(message)
            }, String::class.java)
            // The error payload is a JSON string mapped by Gson onto BookingException's field
            // names.
            this.connection?.on("scheduleBookingError", { message: String ->
                listener?.onBookingException(Gson().fromJson(message, BookingException::class.java))
            }, String::class.java)
        }
    }
}
