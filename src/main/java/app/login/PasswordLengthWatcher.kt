/*
 * Checks the password length as it is typed, shows an explanatory error and disables the root
 * layout while the password is too short.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.CreateNewPasswordFragment

class PasswordLengthWatcher(
    val fragment: CreateNewPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: 5 characters sets the error and disables the layout. 8 characters clears the
        // error and enables the layout. An empty field clears the error but leaves the enabled
        // state unchanged.
        if(s.length > 0 && s.length < 8){
            fragment.content.passwordLayout.error = fragment.getString(com.proyecto.fitnessone.R.string.txt_sign_up_password_explain)
            fragment.rootLayout.isEnabled = false
        }else{
            fragment.content.passwordLayout.error = null
            if(s.isNotEmpty())
                fragment.rootLayout.isEnabled = true
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}
