/*
 * Fetches the booking places of one schedule on the IO dispatcher and, on success, publishes them
 * as reservation info on the view model. The result is handled after withContext returns, back on
 * the caller's dispatcher.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.BookingPlaces
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import java.util.ArrayList

internal class BookingPlacesCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                BookingPlacesResultCoroutine(this@apply, schedule).execute()
            }.let { result ->
                if (result is Result.Success<*>) {
                    // Only a Result.Success replaces placeReservationInfoList. Any other result
                    // keeps the old value. The sub-lists are flattened before the repository
                    // converts them.
                    placeReservationInfoList.value = bookingPlacesRepository.run {
                        toReservationInfos(
                            flattenSubLists(result.data as BookingPlaces),
                        )
                    }
                }
            }
        }
    }
}
