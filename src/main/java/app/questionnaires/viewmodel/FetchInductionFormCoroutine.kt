/*
 * Loads the induction questionnaire on the IO dispatcher and, back on the launching context,
 * stores it in the view model's form and emits it through formResult.
 */
package app.questionnaires.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal class FetchInductionFormCoroutine(
    private val viewModel: BraveVanViewModel
) {

    suspend fun run() {
        when (val response = withContext(Dispatchers.IO) {
            FetchInductionFormRequest(
                viewModel
            ).run()
        }) {
            is Result.Success -> {
                viewModel.form = response.data
                viewModel.formResult.value = viewModel.form
            }

            is Result.Failure -> {
                // On failure, form is not assigned, so it stays unset or keeps an earlier form,
                // and observers receive null instead of a form.
                viewModel.formResult.value = null
            }
        }
    }

    class FetchInductionFormRequest(
        private val viewModel: BraveVanViewModel
    ) {
        suspend fun run() = viewModel.inductionQuestionnaireRepository.getInductionQuestionnaire()
    }
}
