/*
 * Watches an answer's text field and, after each edit, broadcasts the question's current answer
 * under POLL_ANSWERS with the check-poll action. Nothing is sent when the editable is null or no
 * option is checked.
 */
package app.diary.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.binding2.FormItemBinding

class PollAnswerWatcher(
    val questionView: PollQuestionView,
    val parentView: FormItemBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            questionView.buildAnswer()?.let {
                parentView.constraintLayout.run {
                    val intent = Intent("com.Zaltalin.TgApp.CHECK_POLL")
                    intent.putExtra("POLL_ANSWERS", it)
                    context.sendBroadcast(intent)
                }
            }
        }
    }
}
