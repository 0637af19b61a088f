/*
 * Wraps an AddElementBinding for one category row, with its constraintLayout as item view.
 */
package dalvotix

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding

class GroupOptionsViewHolder internal constructor(val binding: AddElementBinding) : RecyclerView.ViewHolder(binding.constraintLayout)
