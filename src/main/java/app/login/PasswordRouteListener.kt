/*
 * When the result screen's action fires, asks the password fragment's view model to carry out its
 * route navigation.
 */
package app.login

import app.dialog.ResultScreenFragment
import com.zalnerix.login.fragment.CreateNewPasswordFragment

class PasswordRouteListener(
    val fragment: CreateNewPasswordFragment
): ResultScreenFragment.ActionCallback {
    override fun onAction() {
        fragment.getViewModel().routeNavigation()
    }
}
