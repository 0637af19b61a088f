package app.induction.nav

import app.dialog.ResultScreenFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment

/**
 * Callback for a result screen action that re-renders the list fragment and asks its view model to
 * refresh.
 */
class BraveVanListRefreshListener(fragment: BraveVanListFragment) :
    ResultScreenFragment.ActionCallback {
    val fragment: BraveVanListFragment

    init {
        this.fragment = fragment
    }

    override fun onAction() {
        // Observation is tied to the view lifecycle, so render stops when the fragment's view is
        // destroyed.
        fragment.inductionViewModel.uiState
            .observe(fragment.viewLifecycleOwner) { fragment.render(it) }
        fragment.inductionViewModel.refresh()
    }
}
