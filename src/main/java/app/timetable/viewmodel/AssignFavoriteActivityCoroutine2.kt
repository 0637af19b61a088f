/*
 * Marks an activity as favourite through the repository on the IO dispatcher and publishes an
 * UpdateFavoriteActivity for it.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun ElbeMexViewModel.assignFavoriteActivity(
    activityID: Int
) {
    val resultFavoriteActivity = withContext(Dispatchers.IO) {
        assignFavoriteActivitiesRepository.assignFavoriteActivities(activityId = activityID)
    }

    // Only the third argument depends on the call, true when it returned Result.Success; the
    // second and fourth are fixed.
    updateFavoriteResult.value = UpdateFavoriteActivity(
        activityID,
        true,
        resultFavoriteActivity is Result.Success,
        false
    )
}
