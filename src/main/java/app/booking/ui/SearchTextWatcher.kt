/*
 * Debounces the header search. onTextChanged cancels the pending timer, and afterTextChanged
 * stores the text in items[0]. When the text qualifies, it schedules DelayedSearchTask one second
 * later, which strips accents and passes the text to the listener.
 */
package app.booking.ui

import android.text.Editable
import android.text.TextWatcher
import java.text.Normalizer
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class SearchTextWatcher(private val holder:RegionViewHolder,private val items:ArrayList<HeaderAuxData>) : TextWatcher  {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val newSearchText=s.toString()
        // Only a changed text that is empty or at least three characters long starts a search:
        // "yo" is just stored, while "yog" or clearing the field schedules one.
        if(items[0].text!=newSearchText && (newSearchText.isEmpty() || newSearchText.length>=3)) {
            items[0].text = newSearchText
            val timer = Timer()
            holder.debounceTimer= timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    DelayedSearchTask(holder,items).run()
                    // Cancelling the timer after its single run ends its background thread.
                    timer.cancel()
                }
            }, 1000)
        } else {
            items[0].text = newSearchText
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        holder.debounceTimer?.cancel()
    }

    class DelayedSearchTask(private val holder:RegionViewHolder,private val items:ArrayList<HeaderAuxData>) : TimerTask() {
        override fun run() {
            // Strip diacritics so the search ignores accents
            holder.listener.hideKeyboardAndScroll(
                Pattern.compile("\\p{Mn}+")
                    .matcher(Normalizer.normalize(items[0].text, Normalizer.Form.NFD))
                    .replaceAll("")
            )
        }
    }
}
