/*
 * Debounces edits to the observer note. Each change cancels the holder's pending timer, and
 * afterTextChanged starts a fresh Timer whose task runs two seconds later. That task hides the
 * soft keyboard and reports the final text through listener.onNoteChanged.
 */
package app.training.series

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import java.util.Timer
import java.util.TimerTask
import training.listeners.SerieEditListener

class SearchTextWatcher(
    private val holder: ExerciseViewHolder,
    private val listener: SerieEditListener
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Not Used.
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        holder.debounceTimer?.cancel()
    }

    override fun afterTextChanged(text: Editable?) {
        holder.debounceTimer?.cancel()
        holder.debounceTimer = Timer()
        // Captured locally so the task cancels its own Timer even if holder.debounceTimer has been
        // replaced by then.
        val timer = holder.debounceTimer

        holder.debounceTimer?.schedule(
            object : TimerTask() {
                // Runs on the Timer's own background thread, not on the main thread.
                override fun run() {
                    val view = holder.binding.rootView
                    val imm =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    // A null Editable is reported as an empty string.
                    listener.onNoteChanged(text?.toString().orEmpty())
                    // Cancelling after the one-shot task ends the Timer's thread.
                    timer?.cancel()
                }
            },
            2000
        )
    }
}
