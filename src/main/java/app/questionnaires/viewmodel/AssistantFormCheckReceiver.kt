/*
 * Recomputes whether the induction form is valid whenever any broadcast arrives, ignoring the
 * intent's contents, and publishes the boolean through the view model's formValidity.
 */
package app.questionnaires.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

internal class AssistantFormCheckReceiver(
    private val viewModel: BraveVanViewModel,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val form = viewModel.form
        val result = FormMapper.checkQuestionsForm(form)
        viewModel.formValidity.value = result
    }
}
