/*
 * Removes an activity from favorites by calling the delete service on the base URL plus the
 * removal endpoint formatted with activityId. Any response body is ignored: the method returns
 * Success(Unit), or Failure for non-cancellation exceptions.
 */
package repository.booking

import android.content.Context
import api.booking.BookingDeleteService
import com.proyecto.fitnessone.R
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class DeleteFavoriteActivitiesRepository(
    private val context: Context,
    private val deleteFavoriteActivitiesApi: BookingDeleteService,
) {
    suspend fun deleteFavoriteActivities(activityId: Int): Result<Unit> =
        try {
            deleteFavoriteActivitiesApi.deleteBooking(
                url = context.resources.getString(R.string.url_base_booking) +
                        context.resources.getString(
                            R.string.endpoint_delete_favorite_activities,
                            activityId
                        )
            ).await()
            Result.Success(data = Unit)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failed
            // delete.
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
