package diary

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.binding2.CardSatisfactionBinding
import app.diary.ui2.CustomPollActions
import app.diary.ui2.PollAction
import android.view.View
import com.zalnerix.common.entities.api.polls.ResultPollData

/**
 * viewholder genérico sobre un [CardSatisfactionBinding].
 *
 * @param binding binding de la tarjeta
 */
internal class GenericViewHolder(
    private val binding: CardSatisfactionBinding,
) : RecyclerView.ViewHolder(binding.linearLayoutRoot) {

    /**
     * The custom poll's header: its title, and the close icon that closes the poll.
     */
    fun bind(pollData: ResultPollData, listener: CustomPollActions) {
        (binding.satisfactionText as TextView).text = pollData.pollDataItem.tittle
        (binding.satisfactionImage as View).setOnClickListener { listener.onAction(PollAction.CLOSE) }
    }
    /**
     * Same value as ButtonViewHolder.DEFAULT_TYPE, so mixing both in one adapter needs another way
     * to tell them apart.
     */
    companion object {
        /**
         * The default type
         */
        const val DEFAULT_TYPE = 0
    }
}
