/*
 * Wraps a card binding as a RecyclerView row rooted at the binding's constraintLayoutRoot, holding
 * a reference to the shared add-or-replace selection.
 */
package app.exercises

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import app.binding2.CardSatisfactionBinding

class AddOrReplaceDetailViewHolder(
                                   val binding: CardSatisfactionBinding,
                                   private val elementsSelected: ElementsSelectedToAddOrReplace
) :
    RecyclerView.ViewHolder(binding.constraintLayoutRoot)
