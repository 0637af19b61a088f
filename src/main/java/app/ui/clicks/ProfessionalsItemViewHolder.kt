package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ElementCardBinding
import app.chat.contract.CounterView

/**
 * Holds the card binding and counter delegate, and attaches no listeners itself.
 */
class ProfessionalsItemViewHolder(
    private val binding: ElementCardBinding,
    val delegate: CounterView

) : RecyclerView.ViewHolder(binding.root)
