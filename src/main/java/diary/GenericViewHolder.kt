package diary

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardSatisfactionBinding

/**
 * viewholder genérico sobre un [CardSatisfactionBinding].
 *
 * @param binding binding de la tarjeta
 */
internal class GenericViewHolder(
    private val binding: CardSatisfactionBinding,
) : RecyclerView.ViewHolder(binding.linearLayoutRoot) {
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
