/*
 * Wraps an ExerciseFragmentBinding for one video tile, using the binding's root as the item view.
 */
package dalvotix

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ExerciseFragmentBinding

class DalvoTixObjectiveViewHolder internal constructor(val binding: ExerciseFragmentBinding) :
    RecyclerView.ViewHolder(binding.root)
