/*
 * Asks the waiting-list repository, on the IO dispatcher, to add a schedule by its id, then
 * publishes the outcome to the view model's validationResult as a pair of success flag and
 * message.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.booking.WaitingListRepository
import result.Result

internal suspend fun ElbeMexViewModel.addToWaitingList(
    request: WaitingListRepository.WaitingListMode,
    schedule: Schedule
) {
    val result = withContext(Dispatchers.IO) {
        waitingListRepository.addToWaitingList(request, schedule.id)
    }

    when (result) {
        is Result.Success -> {
            validationResult.value = Pair(true, "")
        }
        is Result.Failure -> {
            val resultData = result.data
            // A failure passes on its server message only when its data is ErrorData with code
            // 1030; every other failure gives false with an empty message.
            if (resultData is ErrorData && resultData.code == 1030) {
                validationResult.value = Pair(false, resultData.message)
            } else {
                validationResult.value = Pair(false, "")
            }
        }
    }
}
