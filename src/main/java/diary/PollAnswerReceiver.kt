/*
 * Records each answer broadcast on the adapter, then works out again whether every question of the
 * poll has an answer, and tells the footer whether sending is allowed.
 */
package diary

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer

class PollAnswerReceiver(private val adapter: PollAdapter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent != null && intent.action == "com.Zaltalin.TgApp.CHECK_POLL") {
            val extra = intent.getParcelableExtra<QuestionAndAnswer?>("POLL_ANSWERS")

            if (extra != null) {
                val questionAndAnswer: QuestionAndAnswer = extra
                adapter.answersByQuestion[questionAndAnswer.idQuestion] = questionAndAnswer

                // Starts true and turns false if any question id has no entry in the map, so a
                // poll with no questions enables sending.
                var isEnabled = true
                adapter.pollData.pollDataItem.questions.forEach { question ->
                    if (adapter.answersByQuestion[question.idQuestion] == null)
                        isEnabled = false
                }


                adapter.canSend.set(isEnabled)

                adapter.footerCallback?.setEnabled2(adapter.canSend.get())

            } else {
                // A matching broadcast without an answer disables sending but keeps the answers
                // already recorded.
                adapter.canSend.set(false)
                adapter.footerCallback?.setEnabled2(adapter.canSend.get())
            }
        }
    }
}
