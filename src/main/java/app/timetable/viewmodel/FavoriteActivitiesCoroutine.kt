/*
 * Loads the favourite activities on the IO dispatcher and hands them, together with the given
 * calendar data, to setDataInList.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class FavoriteActivitiesCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val calendarData: CalendarData,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                FavoriteActivitiesResultCoroutine(this@apply).execute()
            }.let { response ->
                if (response is Result.Success<*>) {
                    setDataInList(calendarData, response.data as FavoriteActivities)
                } else if (response is Result.Failure) {
                    // A failure still calls setDataInList, with null favourites, so the calendar
                    // data is passed on even when favourites cannot be loaded. A result that is
                    // neither Success nor Failure calls nothing.
                    setDataInList(calendarData, null)
                }
            }
        }
    }
}
