/*
 * On any broadcast, whatever its intent, validates the questionnaire view model's current form and
 * emits the result through its formValidity event, which saveEnabled exposes.
 */
package app.questionnaires.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

internal class QuestionnaireFormCheckReceiver(
    private val viewModel: QuestionnaireFormViewModel,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val form = viewModel.form
        val result = FormMapper.checkQuestionsForm(form)
        viewModel.formValidity.value = result
    }
}
