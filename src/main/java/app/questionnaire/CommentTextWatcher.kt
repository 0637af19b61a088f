/*
 * After any edit of a comment field, the collector recomputes the whole question's answers, stores
 * them in `question.result` and broadcasts the same intent the checkbox listeners send.
 */
package app.questionnaire

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(
    private val holder: QuestionnaireAnswerCollector,
    private val context: Context
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        // This runs for every edit, including one that empties the field, and it re-reads all
        // option rows, not only the edited one.
        text?.let {
            val results = holder.collectAnswers()
            holder.question.result = results
            context.sendBroadcast(Intent("com.zalnerix.questionnaires.viewmodel.ACTIVATE_BUTTON_FINISH"))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Interface implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Interface implementation
    }
}
