package app.induction.nav

import app.dialog.ResultScreenFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment

/**
 * Callback for a result screen action that asks the list fragment's view model to load the tasks again.
 */
class BraveVanListRefreshListener(fragment: BraveVanListFragment) :
    ResultScreenFragment.ActionCallback {
    val fragment: BraveVanListFragment

    init {
        this.fragment = fragment
    }

    override fun onAction() {
        // The list fragment already observes the tasks, so a new request re-renders it.
        fragment.inductionViewModel.requestBraveVanActions()
    }
}
