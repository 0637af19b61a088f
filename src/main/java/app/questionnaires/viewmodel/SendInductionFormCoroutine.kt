/*
 * Turns the answered induction form's pages into a response list, sends that list on the IO
 * dispatcher, and reports success as a boolean through sendResult.
 */
package app.questionnaires.viewmodel

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result
import java.util.ArrayList

internal class SendInductionFormCoroutine(
    private val viewModel: BraveVanViewModel
) {

    suspend fun run() {
        // Requires a prior successful fetch, because reading the lateinit form before one throws.
        val form = viewModel.form
        val resultForm = FormMapper.getResultInductionForm(form.pages)

        // Any Success counts as saved; every Failure becomes false and the error itself is
        // dropped.
        viewModel.sendResult.value =
            withContext(Dispatchers.IO) {
                SendInductionFormRequest(
                    viewModel,
                    resultForm
                ).run()
            } is Result.Success<*>
    }

    class SendInductionFormRequest(
        private val viewModel: BraveVanViewModel,
        private val list: ArrayList<FormMapper.FormResponse>
    ) {

        suspend fun run() = viewModel.inductionQuestionnaireRepository
            .setInductionQuestionnaire(list)
    }
}
