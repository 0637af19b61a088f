package app.session.holders

import androidx.recyclerview.widget.RecyclerView
import app.session.binding.SessionItemBinding

/**
 * One session row of the self-training session list.
 */
class SessionItemViewHolder(val binding: SessionItemBinding) : RecyclerView.ViewHolder(binding.root)
