package app.questionnaire

import android.widget.CheckBox
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * Per-question state for a checkbox question; checkBoxes must be in the same order as
 * question.options.
 */
class QuestionState(
    val question: FormMapper.FormQuestion,
    val multiSelect: Boolean,
    val memberQuestionnaireId: Int
) {
    // Store checkboxes from multi choice questions
    var checkBoxes: ArrayList<CheckBox> = arrayListOf()

    // Store all saved responses
    var savedResponses: ArrayList<FormMapper.FormResponse>? = null

    // Check if we have saved an option
    fun containsOption(idOption: Int): Boolean {
        // A null savedResponses counts as nothing saved, so every option reads as unsaved.
        return savedResponses?.any { it.idOption == idOption } ?: false
    }
}
