/*
 * On the exercise details screen, the ResultScreenFragment action shows the secondary button,
 * hides the content view, then asks the view model to confirm the plan change for the exercise id
 * from the navigation args.
 */
package obsalin

import android.view.View
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment
import app.dialog.ResultScreenFragment

class ObsaLinExerciseDetailsRetryListener(
    private val fragment: ObsaLinExerciseDetailsFragment
) : ResultScreenFragment.ActionCallback {

    override fun onAction() {
        fragment.binding.secondaryButton.visibility = View.VISIBLE
        fragment.binding.contentView.visibility = View.GONE
        // The user confirmed the plan change: the routine is assigned.
        fragment.obsaLinViewModel.confirmTrainingPlanChange(
            fragment.args.exerciseInfo.id
        )
    }
}
