/*
 * Holds the row view for one BraroViaData item: the binding's constraintLayout becomes the item
 * view, and the data and editable flag are kept unchanged.
 */
package app.training.series

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AddElementBinding
import com.zalnerix.common.entities.api.training.series.BraroViaData

class BraroViaViewHolder @JvmOverloads constructor(
    val serie: BraroViaData,
    val binding: AddElementBinding,
    val isEditable: Boolean = false
) : RecyclerView.ViewHolder(binding.constraintLayout) {

    companion object {

        const val DEFAULT_TYPE = 0
    }
}
