/*
 * Rebuilds the answer list of a checkbox question whenever any of its boxes toggles, stores it in
 * `question.result` and broadcasts an intent to the questionnaire screen. In multi-select mode it
 * compares box states against `savedResponses` and sends only the changes. Otherwise every checked
 * box becomes a fresh response. The boxes in `checkBoxes` are matched to `question.options` by
 * position.
 */
package app.questionnaire

import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class CheckedChangeListener(
    private val state: QuestionState,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val currentQuestion = state.question
        val responses = ArrayList<FormMapper.FormResponse>()

        if (state.multiSelect) {
            // `update` stays false unless some box differs from the saved responses.
            currentQuestion.update = false
            state.checkBoxes.indices.forEach { index ->
                when {
                    // Checked options that are already saved produce nothing. For example, with
                    // option 3 saved and boxes 3 and 5 checked, the result is a single new
                    // response for option 5.
                    state.checkBoxes[index].isChecked && !state.containsOption(currentQuestion.options[index].idOption) -> {
                        responses.add(
                            FormMapper.FormResponse(
                                idOption = currentQuestion.options[index].idOption,
                                idMemberQuestionnaire = state.memberQuestionnaireId
                            )
                        )
                        currentQuestion.update = true
                    }

                    // A saved option that is now unchecked is resent as copies of its saved
                    // responses, with `isDeleted` set and a comment pointing at the saved response
                    // id.
                    state.containsOption(currentQuestion.options[index].idOption) && !state.checkBoxes[index].isChecked -> {
                        state.savedResponses?.filter {
                            it.idOption == currentQuestion.options[index].idOption
                        }?.forEach { savedResponse ->
                            responses.add(
                                savedResponse.copy(
                                    isDeleted = true,
                                    comment = FormMapper.CommentResponse(idMemberResponse = savedResponse.id)
                                )
                            )
                            currentQuestion.update = true
                        }
                    }
                }
            }
        } else {
            // Single-choice mode ignores saved responses and reports every currently checked
            // option.
            state.checkBoxes.indices.forEach { index ->
                if (state.checkBoxes[index].isChecked) {
                    responses.add(
                        FormMapper.FormResponse(
                            idOption = currentQuestion.options[index].idOption,
                            idMemberQuestionnaire = state.memberQuestionnaireId
                        )
                    )
                }
            }
        }

        // The result is recomputed from every box's current state, not just from the toggled
        // button, and it replaces the previous list.
        currentQuestion.result = responses
        context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
    }
}
