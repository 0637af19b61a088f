/*
 * Cancels a waiting-list entry for a schedule on the IO dispatcher and reports the outcome through
 * validationResult.
 */
package app.timetable.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class CancelToWaitingListCoroutine(
    private val viewModel: ElbeMexViewModel,
    private val schedule: Schedule,
) {
    suspend fun execute() {
        viewModel.apply {
            withContext(Dispatchers.IO) {
                CancelToWaitingListResultCoroutine(this@apply, schedule).execute()
            }.let {
                // The flag is true only for Result.Success. The message is always empty, so
                // failures carry no text.
                validationResult.value = Pair(it is Result.Success, "")
            }
        }
    }
}
