/*
 * Row holder for the sport and activity lists. It exposes its binding, listener and the shared
 * selection so the adapter can fill the views and switch state.
 */
package app.exercises

import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import databinding.ItemSportOrActivityBinding
import training.listeners.TrainingFilterListener

class SportOrActivityViewHolder(
    val binding: ItemSportOrActivityBinding,
    val delegate: TrainingFilterListener,
    val elementsSelected: ElementsSelectedToAddOrReplace
) :
    RecyclerView.ViewHolder(binding.root) {

}
