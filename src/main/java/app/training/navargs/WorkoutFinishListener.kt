/*
 * Finishes the activity hosting the given workout fragment when the result screen's action fires.
 * It does nothing if the fragment is detached.
 */
package app.training.navargs

import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import app.dialog.ResultScreenFragment

class WorkoutFinishListener(private val fragment: WorkoutFragment) : ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.activity?.finish()
    }
}
