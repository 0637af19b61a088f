/*
 * Fetches the favorite activities on the IO dispatcher and passes them with the reservation
 * history to groupSchedulesByDate, so grouping still happens when favorites cannot be loaded.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.FavoriteActivities
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun MyReservationsViewModel.getFavoritesActivities(
    reservationHistoryData: ReservationHistoryData
) {
    var resultGetFavoriteActivities: Result<Any?>
    withContext(Dispatchers.IO) {
        resultGetFavoriteActivities = favoriteActivitiesRepository.getFavoriteActivities()
    }
    if (resultGetFavoriteActivities is Result.Success) {
        groupSchedulesByDate(
            reservationHistoryData,
            resultGetFavoriteActivities.data as FavoriteActivities?
        )
    } else if (resultGetFavoriteActivities is Result.Failure) {
        // On failure, grouping runs with null favorites, while a result that is neither Success
        // nor Failure skips grouping.
        groupSchedulesByDate(reservationHistoryData, null)
    }

}
