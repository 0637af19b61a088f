/*
 * Row holder for a CardLayoutBinding, whose asLinearLayout() result becomes the item view;
 * VIEW_TYPE is 0.
 */
package healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardLayoutBinding

class ProgressViewHolder(val binding: CardLayoutBinding) :
    RecyclerView.ViewHolder(binding.asLinearLayout()) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
