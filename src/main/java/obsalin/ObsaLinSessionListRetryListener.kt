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
        // The user confirmed the plan change: the routine of this workout header is assigned.
        fragment.exerciseViewModel.confirmTrainingPlanChange(
            fragment.args.idWorkoutHeader
        )
    }
}
