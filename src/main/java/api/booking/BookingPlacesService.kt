/*
 * Declares a Retrofit GET on a caller-supplied URL, deferring the response converted into
 * BookingPlaces.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.BookingPlaces
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface BookingPlacesService {
    @GET
    fun getBookingPlaces(
        @Url url: String
    ): Deferred<BookingPlaces>
}
