/*
 * Declares a Retrofit GET that loads ReservationHistoryData from a caller-built URL, awaited
 * through the returned Deferred.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ReservationHistoryService {

    @GET
    fun getReservationHistory(
        @Url url: String,
    ): Deferred<ReservationHistoryData>
}
