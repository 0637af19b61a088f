/*
 * Row holder that keeps a list container binding and an add-click listener, rooted at the
 * binding's root layout.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListContainerBinding
import com.zalnerix.common.component.AddElementButton

class AddElementViewHolder(
    val binding: ListContainerBinding,
    val delegate: AddElementButton.OnAddClickListener
) : RecyclerView.ViewHolder(binding.rootLayout) {
}
