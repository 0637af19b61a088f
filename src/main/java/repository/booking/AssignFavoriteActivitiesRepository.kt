/*
 * Marks one activity as a favorite. The URL is the booking base plus the endpoint formatted with
 * activityId, and the awaited service result is wrapped in a Success. Any exception other than
 * cancellation is returned as a Failure instead of being thrown.
 */
package repository.booking

import android.content.Context
import api.booking.AssignFavoriteActivitiesService
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class AssignFavoriteActivitiesRepository(
    private val context: Context,
    private val assignFavoriteActivitiesApi: AssignFavoriteActivitiesService,
) {
    suspend fun assignFavoriteActivities(activityId: Int): Result<AssignFavoriteActivitiesData> =
        try {
            Result.Success(
                data = assignFavoriteActivitiesApi.assignFavoriteActivities(
                    url = context.resources.getString(R.string.url_base_booking) +
                            context.resources.getString(
                                R.string.endpoint_assign_favorite_activities,
                                activityId
                            )
                ).await()
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops, rather than the generic
            // catch below reporting the cancel as a Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
