/*
 * Declares a Retrofit DELETE on a caller-built URL that returns no data.
 */
package api.booking

import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Url

interface BookingDeleteService {
    @DELETE
    fun deleteBooking(@Url url : String): Deferred<Unit>
}
