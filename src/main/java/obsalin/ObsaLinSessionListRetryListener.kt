package obsalin

import android.view.View
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment
import app.dialog.ResultScreenFragment

class ObsaLinSessionListRetryListener(
    private val fragment: ObsaLinSessionListFragment
) : ResultScreenFragment.ActionCallback {

    /**
     * Hides the content and shows the secondary button before the session reload starts.
     */
    override fun onAction() {
        fragment.binding.secondaryButton.visibility = View.VISIBLE
        fragment.binding.contentView.visibility = View.GONE
        // Uses the exercise view model to reload sessions for the same workout header.
        fragment.exerciseViewModel.checkNewTrainingPlan(
            fragment.args.idWorkoutHeader
        )
    }
}
