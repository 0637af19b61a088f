package app.session.holders

import androidx.recyclerview.widget.RecyclerView
import app.session.binding.SessionHeaderBinding

/**
 * Row 0 of the self-training session list: the routine's toolbar, picture and objective.
 */
class SessionHeaderViewHolder(val binding: SessionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
