package app.induction.nav

import androidx.lifecycle.viewModelScope
import app.bravevan.booking.cancelBraveVanSuspend
import app.dialog.ResultScreenFragment
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment
import kotlinx.coroutines.launch

/**
 * Callback for the "turn off the assistant?" result screen's yes: the list's view model turns the
 * assistant off, and once that went through the member leaves the assistant.
 */
class BraveVanListRefreshListener(fragment: BraveVanListFragment) :
    ResultScreenFragment.ActionCallback {
    val fragment: BraveVanListFragment

    init {
        this.fragment = fragment
    }

    override fun onAction() {
        // Observation is tied to the view lifecycle, so nothing runs once the fragment's view is
        // destroyed.
        val viewModel = fragment.inductionViewModel
        viewModel.cancelResultLiveData
            .observe(fragment.viewLifecycleOwner) { if (it) fragment.requireActivity().finish() }
        viewModel.viewModelScope.launch { viewModel.cancelBraveVanSuspend() }
    }
}
