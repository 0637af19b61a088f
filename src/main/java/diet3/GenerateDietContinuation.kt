package diet3

import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun generateDietContinuation(viewModel: GenerateDietViewModel, generate: GenerateDiet) {
    val result = withContext(Dispatchers.IO) { viewModel.dietRepository.generateDiet(generate) }
    when (result) {
        is Result.Success -> {
            // Success carries no code or message, only the true flag.
            viewModel.generateDietState.value = StateGenerationDiet(true)
        }
        is Result.Failure -> {
            val throwable = result.data
            // ErrorData failures carry their code and message; any other throwable
            // posts a plain failure state, so observers still see the event.
            if (throwable is ErrorData) {
                viewModel.generateDietState.value = StateGenerationDiet(false, throwable.code, throwable.message)
            } else {
                viewModel.generateDietState.value = StateGenerationDiet(false)
            }
        }
    }
}
