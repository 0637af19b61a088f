/*
 * After any text change, enables the fragment's nameText, but only when the binding's iconView is
 * non-null. The text itself is ignored, and nothing here disables the field again.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.ResetPasswordFragment

class ResetPasswordTextWatcher(private val fragment: ResetPasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.apply {
            if (iconView != null) {
                nameText.isEnabled = true
            }
        }
    }
}
