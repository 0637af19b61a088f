/*
 * Declares a single-method callback through which BookingData is handed to a listener.
 */
package app.booking

import com.zalnerix.common.entities.uimodel.elbemex.BookingData

interface BookingDataCallback {
    fun onBookingData(bookingData: BookingData)
}
