/*
 * Holds one poll question together with its answer views, and turns the checked option into a
 * QuestionAndAnswer.
 */
package app.diary.ui

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollQuestionView(
    val question: Question,
) {

    val answerViews: ArrayList<View> = arrayListOf()

    /**
     * answerViews must follow the order of question.answers, because the index picks the answer.
     * The first checked radio button wins. A type 1 answer adds its edit text's contents, other
     * types send an empty string, and null means nothing is checked.
     */
    fun buildAnswer(): QuestionAndAnswer? {
        answerViews.forEachIndexed { position, view ->
            val radioButton = view.findViewById<RadioButton>(R.id.rb_diary_item_poll_radio_button)!!
            if (radioButton.isChecked) {
                val answer = question.answers[position]
                val customText = if (answer.type == 1) {
                    val editText = answerViews[position].findViewById<EditText>(R.id.tv_diary_item_poll_edit_text)!!
                    editText.text.toString()
                } else {
                    ""
                }
                return QuestionAndAnswer(
                    customText,
                    answer.idAnswer,
                    question.idQuestion
                )
            }
        }
        return null
    }
}
