/*
 * Lays out a poll as a header row, one form row per question and a closing button row. The adapter
 * holds the answers gathered so far and the canSend flag. Its PollAnswerReceiver fills the answer
 * map from broadcasts and pushes the flag to the footer through footerCallback. The button row
 * reads canSend only when it is bound, so later changes reach it only through that callback.
 */
package diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComponentButtonRowBinding
import app.binding2.FormItemBinding
import app.binding2.CardSatisfactionBinding
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import app.diary.ui2.CustomPollActions
import app.diary.ui2.FooterStateListener
import app.diary.ui.PollQuestionView
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class PollAdapter(
    val pollData: ResultPollData,
    private val customPollActionListener: CustomPollActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_FORM = 0
        const val TYPE_BUTTON = 1
        const val TYPE_HEADER = 2
    }

    /**
     * Set when the button row's holder is created and null until then, so earlier updates from the
     * receiver skip the footer.
     */
    var footerCallback: FooterStateListener? = null
    val canSend = AtomicBoolean(false)
    /**
     * Keyed by question id, so a later answer to the same question replaces the earlier one.
     */
    val answersByQuestion = HashMap<Int, QuestionAndAnswer>()
    val answerReceiver = PollAnswerReceiver(this)
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> TYPE_HEADER
            // With 3 questions the count is 5: position 0 is the header, positions 1 to 3 are
            // forms and position 4 is the button.
            pollData.pollDataItem.questions.size + 1 -> TYPE_BUTTON
            else -> TYPE_FORM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_BUTTON -> {
                val binding = ComponentButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding).also { footerCallback = it }
            }
            TYPE_HEADER -> {
                val binding = CardSatisfactionBinding.inflateCustomPollHeader(LayoutInflater.from(parent.context), parent, false)
                GenericViewHolder(binding)
            }
            else ->
                PollFormHolder(FormItemBinding.inflateDynamicForm(LayoutInflater.from(parent.context),parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ButtonViewHolder -> holder.bind(customPollActionListener, canSend.get())
            is GenericViewHolder -> holder.bind(pollData, customPollActionListener)
            else -> (holder as PollFormHolder).bind(
                PollQuestionView(pollData.pollDataItem.questions[position - 1])
                )
        }
    }

    override fun getItemCount(): Int {
        // The two extra rows are the header and the button.
        return pollData.pollDataItem.questions.size + 2
    }


}
