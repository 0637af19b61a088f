package app.questionnaires.viewmodel

import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * Carga el cuestionario a través del repositorio, de manera asíncrona
 *
 * @param completed Indica si el usuario ya completó el cuestionario o no
 * @param questionnaireId Id del cuestionario a realizar
 *
 */
internal class RequestQuestionnaireCoroutine(
    private val completed: Boolean,
    private val viewModel: QuestionnaireFormViewModel,
    private val questionnaireId: Int
) {

    /**
     * Fetches the questionnaire first; the answers are requested only when it loaded and completed
     * is true. Any Failure result leaves formResult null.
     */
    suspend operator fun invoke() {
        val questionnaireResult = withContext(Dispatchers.IO) {
            viewModel.questionnaireRepository.getNormalQuestionnaire(questionnaireId)
        }
        if (questionnaireResult is Result.Success) {
            if (!completed) {
                viewModel.form = questionnaireResult.data
                viewModel.formResult.value = viewModel.form //Si no ha sido completado, retornamos solo el cuestionario
            } else {
                val resultAnswers: Result<AnswersNormalQuestionnaire> =
                    withContext(Dispatchers.IO) {
                        viewModel.questionnaireRepository.getAnswersQuestionnaire(
                            questionnaireId
                        )
                    }
                if (resultAnswers is Result.Success) {
                    // The answers id is kept in currentPage; SaveFormCoroutine later passes it
                    // when updating a completed form.
                    viewModel.currentPage = resultAnswers.data.id
                    // Answers are mapped onto the questionnaire so observers get the form and its
                    // answers together in one value.
                    viewModel.form = FormMapper.addAnswers(questionnaireResult.data, resultAnswers.data)
                    // Marking the form completed makes SaveFormCoroutine choose update instead of
                    // save.
                    viewModel.form.isCompleted = true
                    viewModel.formResult.value =
                        viewModel.form //Mapeamos las respuestas encima del cuestionario y se envían todas al mismo tiempo
                } else if (resultAnswers is Result.Failure) {
                    // Null tells observers loading failed even though the questionnaire itself
                    // loaded.
                    viewModel.formResult.value = null
                }
            }
        } else if (questionnaireResult is Result.Failure) {
            viewModel.formResult.value = null
        }
    }

}
