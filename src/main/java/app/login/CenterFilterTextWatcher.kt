/*
 * Re-filters the selector fragment's center list through its view model after each edit, but only
 * for input longer than three characters or input cleared to empty.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.SelectorCenterFragment

class CenterFilterTextWatcher(private val fragment: SelectorCenterFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        editable?.apply {
            fragment.apply {
                // For example, "gym" (3 characters) triggers nothing and "gyms" filters; clearing
                // the field sends an empty string to the filter.
                if (editable.length > 3 || editable.isEmpty()) {
                    viewModel.filterListCenters(editable.toString())
                }
            }
        }
    }
}
