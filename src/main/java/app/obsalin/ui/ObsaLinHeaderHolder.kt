/*
 * Holds the header bindings and objective map plus state shared with the selector and search
 * watcher: the chosen objective id, where -1 means all, and the pending debounce timer that each
 * edit replaces.
 */
package app.obsalin.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarBinding
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer

class ObsaLinHeaderHolder(
    val delegate: ObsaLinActions,
    @JvmField val objectives: Map<Int, String>,
    val childFragmentManager: FragmentManager,
    val binding: CalendarBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    val searchInput = binding.searchBinding.actionButton as TextInputEditText
    var selectedObjectiveId: Int = -1
    var searchTimer: Timer? = null

    companion object {
        // Selector position of the "all routines" entry
        const val ALL_ROUTINES_ID = 0
    }
}
