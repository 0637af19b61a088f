/*
 * Fetches the current user's questionnaires on the IO dispatcher and publishes them to the view
 * model's questionnairesState, sorted with the most recent completion first. Sorting uses the
 * private comparator on completedOn, reversed.
 */
package app.questionnaires.viewmodel

import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import java.util.Comparator

/**
 * Obtiene la lista de cuestionarios a través del repositorio de manera asíncrona
 */
internal class RequestListCoroutine(private val viewModel:SelectQuestionnairesViewModel) {

    suspend operator fun invoke() {
        val response: Result<List<StateQuestionnaireItem>> = withContext(Dispatchers.IO) {
            viewModel.questionnaireRepository.getAllQuestionnaire(viewModel.loginRepository.getUserId())
        }
        if (response is Result.Success) {
            val questionnairesList = StateQuestionnaire()
            questionnairesList.addAll(
                response.data.sortedWith(
                    CompletedOnComparator().reversed()
                )
            )
            viewModel.questionnairesState.value = questionnairesList
        } else if (response is Result.Failure) {
            // On failure an empty StateQuestionnaire is published, so observers still receive a
            // value instead of waiting.
            viewModel.questionnairesState.value = StateQuestionnaire()
        }
    }

    private class CompletedOnComparator : Comparator<StateQuestionnaireItem> {
        // Compara por fecha de finalización
        override fun compare(o1: StateQuestionnaireItem, o2: StateQuestionnaireItem): Int {
            // compareValues orders null before any non-null value, so after reversed() items with
            // a null completedOn end up last.
            return compareValues(o1.completedOn, o2.completedOn)
        }
    }
}
