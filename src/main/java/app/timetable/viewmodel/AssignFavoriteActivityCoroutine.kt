/*
 * Adds an activity to favorites: the repository call runs on the IO dispatcher, then the outcome
 * is posted from the caller's context as an UpdateFavoriteActivity.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun MyReservationsViewModel.assignFavoriteActivity(
    activityId: Int
) {
    var resultFavoriteActivity: Result<Any>
    withContext(Dispatchers.IO) {
        resultFavoriteActivity = assignFavoriteActivitiesRepository.assignFavoriteActivities(activityId)
    }
    // The result is true only for Result.Success, and any other result reports false.
    updateFavoriteResult.value =
        UpdateFavoriteActivity(
            idActivity = activityId,
            isAddFavorite = true,
            result = resultFavoriteActivity is Result.Success,
            filterActive = false
        )
}
