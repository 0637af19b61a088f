/*
 * Starts the reservations load: the history is fetched on the IO dispatcher, a success triggers
 * the favorites fetch and grouping, and a failure clears reservationsList.
 */
package app.timetable.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

suspend fun MyReservationsViewModel.requestReservationsData() {
    var resultGetReservationHistory: Result<Any?>
    withContext(Dispatchers.IO) {
        resultGetReservationHistory = reservationHistoryRepository.getReservationHistory()
    }

    if (resultGetReservationHistory is Result.Success) {
        val reservationHistoryData = resultGetReservationHistory.data as ReservationHistoryData
        // This is launched in viewModelScope rather than awaited, so the function returns before
        // the favorites load and grouping finish.
        viewModelScope.launch {
            getFavoritesActivities(reservationHistoryData)
        }
    } else if (resultGetReservationHistory is Result.Failure) {
        reservationsList.value = null
    }
}
