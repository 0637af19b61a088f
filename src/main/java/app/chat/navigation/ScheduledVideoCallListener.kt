package app.chat.navigation

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

/**
 * The scheduled video call screen's pull to refresh (binds the booking again) and the outcome of
 * its cancellation: once cancelled the screen closes; otherwise the loading frame goes.
 */
class ScheduledVideoCallListener(
    private val fragment: ScheduledVideoCallFragment
) : Observer<Boolean>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.bindData()
    }

    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.activity?.finish()
        } else {
            fragment.binding.frameLoading.visibility = View.GONE
        }
    }
}
