/*
 * Loads the favorite activities from the booking base URL plus a fixed endpoint that takes no
 * format arguments. The service result is wrapped in a Success, and any exception other than
 * cancellation in a Failure.
 */
package repository.booking

import android.content.Context
import api.booking.FavoriteActivitiesService
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class FavoriteActivitiesRepository(
    private val context: Context,
    private val favoriteActivitiesApi: FavoriteActivitiesService,
) {
    suspend fun getFavoriteActivities(): Result<FavoriteActivities> =
        try {
            Result.Success(
                data = favoriteActivitiesApi.getFavoriteActivities(
                    url = context.resources.getString(R.string.url_base_booking) +
                            context.resources.getString(R.string.endpoint_get_favorite_activities)
                ).await(),
            )
        } catch (e: CancellationException) {
            // Cancellation propagates to the caller instead of becoming a Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
