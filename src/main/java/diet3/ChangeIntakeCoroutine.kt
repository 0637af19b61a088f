/*
 * Updates one intake's status through the repository off the main thread, then publishes the index
 * paired with the returned intake, or null on failure.
 */
package diet3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun DietViewModel.changeIntake(intakeIndex: Int, status: Boolean) {
    val updateIntakeResponse = withContext(Dispatchers.IO) {
        dietRepository.changeIntake(intakeIndex, status)
    }
    if (updateIntakeResponse is Result.Success) {
        intakeSelection.value = Pair(intakeIndex, updateIntakeResponse.data)
    } else if (updateIntakeResponse is Result.Failure) {
        intakeSelection.value = null
    }
}
