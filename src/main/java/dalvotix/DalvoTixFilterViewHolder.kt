/*
 * Holds the binding for one filtered video row; the binding's root must be a FrameLayout, since it
 * is cast to one.
 */
package dalvotix

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.WorkoutFragmentBinding

class DalvoTixFilterViewHolder internal constructor(val binding: WorkoutFragmentBinding) : RecyclerView.ViewHolder(binding.rootView as FrameLayout) {

    companion object {
        internal const val viewType = 0
    }
}
