/*
 * Cancels a booking by sending a JSON body containing connectionClientId to the delete endpoint
 * formatted with difActivityId. It returns Success(Unit) when the call completes and Failure for
 * any other exception.
 */
package repository.booking

import android.content.Context
import api.booking.BookingJsonService
import com.proyecto.fitnessone.R
import org.json.JSONObject
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class DeleteBookingRepository(
    private val context: Context,
    private val deleteBookingApi: BookingJsonService
) {
    suspend fun deleteBooking(difActivityId: Int, connectionClientId: String?): Result<Unit> =
        try {
            // If connectionClientId is null, org.json's put removes the key, so the request body
            // is an empty object.
            deleteBookingApi.bookPlaceJson(
                url = context.resources.getString(R.string.url_base_booking) +
                        context.resources.getString(R.string.endpoint_delete_booking, difActivityId),
                params = JSONObject().put("connectionClientId", connectionClientId)
            ).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
