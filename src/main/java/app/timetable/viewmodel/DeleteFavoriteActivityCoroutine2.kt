/*
 * Removes an activity from the favourites on the IO dispatcher, then mirrors the outcome in the
 * loaded schedules and notifies observers. The schedules change only on success, while
 * updateFavoriteResult is set for every outcome.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class DeleteFavoriteActivityCoroutine2(
    private val viewModel: ElbeMexViewModel,
    private val bookingId: Int,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                DeleteFavoriteActivityResultCoroutine(this@apply, bookingId).execute()
            }.let { result ->
                val isSuccess = result is Result.Success
                if (isSuccess) {
                    // bookingId is matched against the activity id, not the schedule id. For
                    // example, with bookingId 7, every schedule of activity 7 loses its favorite
                    // flag.
                    schedules.forEach { schedule ->
                        if (bookingId == schedule.activity.id) {
                            schedule.favorite = false
                        }
                    }
                }
                // Observers tell success from failure by the result field. filterActive carries
                // the current favoritesOnly setting.
                updateFavoriteResult.value =
                    UpdateFavoriteActivity(
                        idActivity = bookingId,
                        isAddFavorite = false,
                        result = isSuccess,
                        filterActive = favoritesOnly,
                    )
            }
        }
    }
}
