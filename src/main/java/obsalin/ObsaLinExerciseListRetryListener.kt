/*
 * Retry callback for the exercise list's result screen: when the action fires, it swaps the
 * content view for the secondary button and confirms the plan change with the workout id from
 * navArgs.
 */
package obsalin

import android.view.View
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment
import app.dialog.ResultScreenFragment

class ObsaLinExerciseListRetryListener(
    private val fragment: ObsaLinExerciseListFragment
) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.binding.secondaryButton.visibility = View.VISIBLE
        fragment.binding.contentView.visibility = View.GONE
        // The user confirmed the plan change: the routine is assigned.
        fragment.viewModel.confirmTrainingPlanChange(fragment.navArgs.workoutInfo.id)
    }
}
