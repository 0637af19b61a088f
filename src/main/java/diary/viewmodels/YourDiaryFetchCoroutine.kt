/*
 * Returns the repository's schedule task result unchanged; its data is cast by the caller.
 */
package diary.viewmodels

import result.Result

class YourDiaryFetchCoroutine(val viewModel: YourDiaryViewModel) {
    suspend operator fun invoke(): Result<*> {
        return viewModel.getSheduleTaskRepository.getScheduleTask()
    }
}
