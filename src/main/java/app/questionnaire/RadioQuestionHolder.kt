package app.questionnaire

import android.widget.RadioButton
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * State of a single-choice question while its radio buttons are shown. In an answered form
 * (multiSelect) the saved response is kept so a new choice updates it instead of adding one.
 */
class RadioQuestionHolder(
    val question: FormMapper.FormQuestion,
    val multiSelect: Boolean,
) {
    var previousResponse: FormMapper.FormResponse? = null

    /**
     * Checks the button of the saved answer and keeps that response; the buttons follow the order
     * of the question's options.
     */
    fun bindResponses(radioButtons: ArrayList<RadioButton>, result: ArrayList<FormMapper.FormResponse>) {
        val saved = result.firstOrNull() ?: return
        previousResponse = saved
        question.options.forEachIndexed { index, option ->
            if (index < radioButtons.size) {
                radioButtons[index].isChecked = option.idOption == saved.idOption
            }
        }
    }

    /**
     * Takes the question's existing result as the saved response, for an answered form reopened
     * without one bound yet.
     */
    fun mergeResults(radioButtons: ArrayList<RadioButton>, results: ArrayList<FormMapper.FormResponse>) {
        bindResponses(radioButtons, results)
    }
}
