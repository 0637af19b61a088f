package healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import binding.AssistantConfigBinding

/**
 * The binding's root must be a LinearLayout, or this cast fails.
 */
class LegendViewHolder(val binding: AssistantConfigBinding) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
