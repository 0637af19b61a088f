/*
 * Debounces the header search field: each edit cancels the holder's pending timer and schedules a
 * new one-shot task, so the filter is reported only after 1.5 seconds with no further edits.
 */
package app.obsalin.ui

import android.text.Editable
import android.text.TextWatcher
import app.format.UiUtils
import java.util.Timer
import java.util.TimerTask

class FilterTextWatcher(private val holder: ObsaLinHeaderHolder) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        holder.searchTimer?.cancel()
    }

    override fun afterTextChanged(editable: Editable?) {
        holder.apply {
            searchTimer?.cancel()
            val timer = Timer()
            searchTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        SearchDebounceTask(holder).run()
                    } finally {
                        // Cancelling after the single run ends this Timer's background thread
                        // instead of leaving it idle.
                        timer.cancel()
                    }
                }
            }, 1500L)
        }

    }

    class SearchDebounceTask(private val holder: ObsaLinHeaderHolder) : TimerTask() {
        override fun run() {
            // Runs on the Timer's thread; it hides the keyboard and reports the selected objective
            // with the search text stripped of accents.
            UiUtils.hideKeyboard(holder.itemView.context, holder.itemView)
            holder.delegate.onRoutineFilterChanged(
                holder.selectedObjectiveId,
                UiUtils.removeAccents(holder.searchInput.text.toString())
            )
        }

    }
}
