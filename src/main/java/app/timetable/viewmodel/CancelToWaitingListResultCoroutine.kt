/*
 * Passes the schedule id to the waiting-list repository as the waiting-list id to cancel and
 * returns that call's result.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

internal class CancelToWaitingListResultCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() =
        viewModel.waitingListRepository.cancelToWaitingList(
            idWaitingList = schedule.id,
        )
}
