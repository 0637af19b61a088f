/*
 * Result screen callback for InductionBookingDetailFragment that logs a parameterless analytics
 * event and then triggers back navigation.
 */
package app.induction.nav

import androidx.activity.ComponentActivity
import app.dialog.ResultScreenFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment

class ScheduleMeetingClickListener(fragment: InductionBookingDetailFragment) :
    ResultScreenFragment.ActionCallback {
    val fragment: InductionBookingDetailFragment

    init {
        this.fragment = fragment
    }

    override fun onAction() {
        // requireActivity throws if the fragment is not attached, so the event is logged only
        // while it is.
        FirebaseAnalytics.getInstance(fragment.requireActivity())
            .logEvent("Evnt_Btn_ScheduleMeeting", null)
        val activity: ComponentActivity? = fragment.activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }
}
