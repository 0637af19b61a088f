package dispatch

import android.os.Bundle
import androidx.lifecycle.Observer
import app.onboarding.LoginScreen
import com.proyecto.fitnessone.R
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Observer of a screen's step events; [kind] says which screen it serves. Kind 20: the launch screen,
 * (LaunchFragment), turning each [LoginScreen] into the entry navigation's action.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Observer<LoginScreen> {

    override fun onChanged(value: LoginScreen) {
        when (kind) {
            20 -> {
                val fragment = target as Fragment
                val navController = NavHostFragment.findNavController(fragment)
                val action = when (value) {
                    LoginScreen.LOGIN -> R.id.action_launchFragment_to_login
                    LoginScreen.SELECT_CENTER -> R.id.action_launchFragment_to_selectorCenter
                    LoginScreen.PASSWORD -> R.id.action_to_create_new_password_graph
                    LoginScreen.TERMS_CONDITIONS -> R.id.action_to_terms_conditions_graph
                    LoginScreen.INDUCTION -> R.id.action_to_induction_graph
                    LoginScreen.VERIFY_EMAIl -> R.id.action_to_sign_up_verify_email
                    LoginScreen.HOME -> R.id.action_to_homeActivity
                }
                // A repeated event after the screen has already left is skipped.
                if (navController.currentDestination?.getAction(action) != null) {
                    navController.navigate(action, Bundle())
                }
                if (value == LoginScreen.HOME) fragment.activity?.finish()
            }
        }
    }
}
