/*
 * Row holder exposing a HealthTestGraphBinding, with its linearRoot used as the item view.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.HealthTestGraphBinding

class SummaryViewHolder(val binding: HealthTestGraphBinding) :
    RecyclerView.ViewHolder(binding.linearRoot)
