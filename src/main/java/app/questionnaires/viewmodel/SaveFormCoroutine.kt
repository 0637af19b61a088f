/*
 * Sends the view model's form to the repository on the IO dispatcher and reports the outcome as a
 * Boolean in submitResult. A form already marked completed is sent as an update carrying
 * currentPage. Otherwise it is saved as new with 0 as the last argument.
 */
package app.questionnaires.viewmodel

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class SaveFormCoroutine(
    private val viewModel: QuestionnaireFormViewModel,
    private val questionnaireId: Int
) {
    suspend operator fun invoke() {
        val response: Result<Any> = withContext(Dispatchers.IO) {
            val currentForm = viewModel.form
            if (currentForm.isCompleted) {
                viewModel.questionnaireRepository.updateNormalQuestionnaire(
                    questionnaireId,
                    FormMapper.getUpdateResultNormalForm(viewModel.form),
                    viewModel.currentPage
                )
            } else {
                viewModel.questionnaireRepository.saveNormalQuestionnaire(
                    questionnaireId,
                    FormMapper.getResultNormalForm(viewModel.form),
                    0
                )
            }
        }
        // Any result that is not Result.Success, including Failure, publishes false.
        viewModel.submitResult.value = response is Result.Success
    }
}
