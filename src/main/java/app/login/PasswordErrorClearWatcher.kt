/*
 * Reacts to every text change by clearing the confirm-password error and re-enabling the
 * fragment's root layout, whatever text was entered.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.CreateNewPasswordFragment

class PasswordErrorClearWatcher(
    val fragment: CreateNewPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.content.confirmPasswordLayout.error = null
        // This runs in onTextChanged, so one keystroke is enough to re-enable the layout.
        fragment.rootLayout.isEnabled = true
    }
    override fun afterTextChanged(s: Editable?) {
    }
}
