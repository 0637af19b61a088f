/*
 * Removes an activity from favorites through the repository on the IO dispatcher and, on success,
 * clears the favorite flag in the view model's grouped schedules before posting the outcome.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun MyReservationsViewModel.deleteFavoriteActivity(
    activityId: Int
) {
    var resultDeleteFavoriteActivity: Result<Any?>
    withContext(Dispatchers.IO) {
        resultDeleteFavoriteActivity =
            deleteFavoriteActivitiesRepository.deleteFavoriteActivities(activityId)
    }
    val success = resultDeleteFavoriteActivity is Result.Success
    if (success) {
        // The second element of each pair holds the schedules, and every schedule of this activity
        // in every group is unmarked, so several may change.
        groupedSchedules.forEach { schedules ->
            schedules.second.forEach { schedule ->
                if (activityId == schedule.activity.id) {
                    schedule.favorite = false
                }
            }
        }
    }
    updateFavoriteResult.value =
        UpdateFavoriteActivity(
            idActivity = activityId,
            isAddFavorite = false,
            result = success,
            filterActive = false
        )
}
