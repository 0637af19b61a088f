package app.questionnaire

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * Stores a free-text answer as the question's result (on its first option, with the text as the
 * comment; empty text clears it) and asks the form to re-check its finish button.
 */
class AnswerTextWatcher(
    private val context: Context,
    private val holder: TextQuestionHolder,
    private val editText: EditText,
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        val question = holder.question
        val value = editText.text.toString()
        if (value.isBlank()) {
            question.result = arrayListOf()
        } else {
            val saved = question.result?.firstOrNull()
            val response = saved?.copy() ?: FormMapper.FormResponse(idOption = question.options.firstOrNull()?.idOption)
            response.comment = FormMapper.CommentResponse(text = value, idMemberResponse = saved?.comment?.idMemberResponse ?: 0)
            question.result = arrayListOf(response)
        }
        question.update = holder.completed
        context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
