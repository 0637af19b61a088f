package adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding

/**
 * View holder for a single form question.
 *
 * @property binding binding of the question layout
 * @property completed whether the form was already answered
 * @property mode page value handed over by the adapter
 */
class QuestionViewHolder(
    val binding: FormItemBinding,
    val completed: Boolean,
    val mode: Int
): RecyclerView.ViewHolder(binding.constraintLayout)
