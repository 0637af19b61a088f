package healthtest.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentSessionsTrainingBinding

/**
 * Row holder for one weighing; its root must be a ConstraintLayout.
 */
class WeightItemViewHolder(val binding: FragmentSessionsTrainingBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    companion object {
        /**
         * Zero, the same value used for the header view type elsewhere in this package.
         */
        const val VIEW_TYPE = 0
    }
}
