/*
 * Sends an intake validation to the repository on Dispatchers.IO, then posts a pair: whether the
 * call succeeded, and the intake id.
 */
package diet3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun validateIntakeContinuation(viewModel: DietViewModel, idIntake: Int, validateByTrainer: Boolean, validateByUser: Boolean) {
    val result = withContext(Dispatchers.IO) { viewModel.dietRepository.validateIntake(idIntake, validateByTrainer, validateByUser) }
    viewModel.intakeChangeResult.value = ((result is Result.Success) to idIntake)
}
