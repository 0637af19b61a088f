/*
 * Books a place in an activity with a single service call. The URL is the booking base plus the
 * endpoint formatted with difActivityId. The body carries the connection client id, an optional
 * seat and the headers flag, which is sent as forceBuyWithCredits. Errors other than cancellation
 * come back as a Failure rather than being thrown.
 */
package repository.booking

import android.content.Context
import api.booking.BookingService
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.BookingParams
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class BookActivityRepository(
    private val context: Context,
    private val bookActivityApi: BookingService
) {
    suspend fun bookActivity(
        difActivityId: Int,
        placeId: Int?,
        connectionClientId: String?,
        headers: Boolean
    ): Result<Unit> =
        try {
            // A seat is sent only when placeId is neither null nor 0. For example, placeId 0 takes
            // the else branch and books with bookedSeat null; both branches otherwise send
            // identical requests.
            if (placeId != 0 && placeId != null) {
                bookActivityApi.bookPlace(
                    url = context.resources.getString(R.string.url_base_booking) +
                            context.resources.getString(
                                R.string.endpoint_book_activity,
                                difActivityId
                            ),
                    params = BookingParams(
                        connectionClientId = connectionClientId,
                        bookedSeat = placeId,
                        forceBuyWithCredits = headers
                    )
                ).await()
            } else {
                bookActivityApi.bookPlace(
                    url = context.resources.getString(R.string.url_base_booking) +
                            context.resources.getString(
                                R.string.endpoint_book_activity,
                                difActivityId
                            ),
                    params = BookingParams(
                        connectionClientId = connectionClientId, bookedSeat = null, forceBuyWithCredits = headers
                    )
                ).await()
            }

            // The response body is not used: reaching this line after await means the call
            // completed, so only Unit is returned.
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
