package adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListContainerBinding

/**
 * View holder for one page of a form.
 *
 * @property binding binding of the page layout
 */
class FormPageViewHolder(
    val binding: ListContainerBinding
): RecyclerView.ViewHolder(binding.root)
