/*
 * Wraps a CooperTestBinding so a RecyclerView row uses its rootLayout as item view.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import binding.CooperTestBinding

class DetailViewHolder(val binding: CooperTestBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
