/*
 * Declares a Retrofit POST to a caller-given URL that sends BookingParams as the converted request
 * body and returns no data.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.BookingParams
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BookingService {
    @POST
    fun bookPlace(
        @Url url: String,
        @Body params: BookingParams
    ): Deferred<Unit>
}
