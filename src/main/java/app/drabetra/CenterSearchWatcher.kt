/*
 * Watches a search field and, after an edit, posts a ScheduleViewHolder task to the main looper
 * 300 ms later with the fragment and the edited text. The two other TextWatcher callbacks do
 * nothing.
 */
package app.drabetra

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import schedule.ScheduleViewHolder

class CenterSearchWatcher(val centersFragment: DrabeTraFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable?.also {
            // Search only once more than three characters are typed, or when the field is cleared
            if (it.toString().length > 3 || it.toString().isEmpty()) {
                // Each qualifying edit posts its own delayed task and earlier ones are not
                // cancelled, so typing "abcde" posts one task at "abcd" and another at "abcde".
                Handler(Looper.getMainLooper()).postDelayed(
                    ScheduleViewHolder(centersFragment, it, 5), 300)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
