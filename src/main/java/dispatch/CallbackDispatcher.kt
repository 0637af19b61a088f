/*
 * One androidx Observer class whose behaviour is chosen by a kind code fixed at construction. The
 * observed screen is passed as an untyped target that each branch casts to the type it needs.
 * Kinds 16 and 27 fill a health test screen from a loaded test: 16 builds the PAR-Q list itself,
 * and 27 hands the download data to showDownloads. Kinds 20 and 21 map a navigation value to a nav
 * graph action id and navigate only when the current destination defines that action, finishing
 * the activity for home. Any other kind does nothing.
 */
package dispatch

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.data.model.HeaderTestData
import app.tracing.TracingDownloadListener
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.healthtest.ui.fragments.parq.ParQFragment
import com.zalnerix.healthtest.ui.fragments.tracing.TracingFragment
import healthtest.adapters.ParQAdapter
import healthtest.adapters.showDownloads
import androidx.lifecycle.Observer
import app.navigation.NavigationDestination
import app.onboarding.LoginScreen
import com.proyecto.fitnessone.R
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import login.viewmodel.LoginViewModelImpl
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Observer of a screen's step events; [kind] says which screen it serves. Kind 20: the launch screen,
 * (LaunchFragment), turning each [LoginScreen] into the entry navigation's action. Kind 21: the sign-in
 * screen (LoginFragment), turning its [NavigationDestination] into the entry navigation's action. Kind 16:
 * the PAR-Q answers (ParQFragment) under the test's header. Kind 27: the tracing documents (TracingFragment).
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Observer<Any?> {

    /**
     * The type of value depends on kind: PARQ11TestData for 16, DownloadTestData for 27,
     * LoginScreen for 20 and NavigationDestination for 21. A kind paired with the wrong target
     * fails on the first cast.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            16 -> {
                val fragment = target as ParQFragment
                // The loading frame is hidden before the null check, so it disappears on failure
                // too. A null test shows the generic error toast and leaves the list hidden.
                fragment.binding.frameView.visibility = View.GONE
                val data = value as PARQ11TestData?
                if (data == null) {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                    return
                }
                // The header row comes first, followed by each question in list order, so the
                // adapter's position 0 is always the header. A null title becomes an empty string.
                val items = arrayListOf<Any>(HeaderTestData(fragment.navArgs.title.orEmpty(), fragment, false, null))
                items.addAll(data.getListQuestion())
                fragment.binding.recyclerView.adapter = ParQAdapter(items)
                fragment.binding.recyclerView.visibility = View.VISIBLE
            }
            27 -> {
                val fragment = target as TracingFragment
                fragment.binding.showDownloads(fragment.navArgs.title, fragment, value as DownloadTestData?, TracingDownloadListener(fragment))
            }
            20 -> {
                val fragment = target as Fragment
                val navController = NavHostFragment.findNavController(fragment)
                val action = when (value as LoginScreen) {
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
                // finish runs for HOME whether or not the navigation above happened. Once the
                // fragment is detached, activity is null and nothing is finished.
                if (value == LoginScreen.HOME) fragment.activity?.finish()
            }
            21 -> {
                val fragment = target as Fragment
                // The sign-in's progress dialog ends with its result.
                (fragment as? app.login.LoginFragment)?.progressDialog?.hide()
                val action = when (value as NavigationDestination?) {
                    NavigationDestination.SELECTOR_CENTER -> R.id.action_login_to_selectorCenter
                    NavigationDestination.SELECTOR_ACCOUNT -> R.id.action_login_to_accountSelector
                    NavigationDestination.CHANGE_PASSWORD -> R.id.action_to_create_new_password_graph
                    NavigationDestination.TERMS_CONDITION -> R.id.action_to_terms_conditions_graph
                    NavigationDestination.INDUCTION -> R.id.action_to_induction_graph
                    NavigationDestination.VERIFY_EMAIL -> R.id.action_to_sign_up_verify_email
                    NavigationDestination.HOME -> R.id.action_to_homeActivity
                    // A null destination ends the call after the progress dialog has been hidden,
                    // with no navigation.
                    null -> return
                }
                val bundle = Bundle()
                // The account selector gets the accounts that the sign-in returned.
                if (value == NavigationDestination.SELECTOR_ACCOUNT) {
                    // The accounts are read from the fragment's Koin view model at navigation
                    // time. They are passed as a Parcelable array under the key duplicateAccounts.
                    val accounts = fragment.getViewModel<LoginViewModelImpl>().duplicateAccounts
                    bundle.putParcelableArray("duplicateAccounts", accounts.toTypedArray())
                }
                val navController = NavHostFragment.findNavController(fragment)
                if (navController.currentDestination?.getAction(action) != null) {
                    navController.navigate(action, bundle)
                }
                if (value == NavigationDestination.HOME) fragment.activity?.finish()
            }
        }
    }
}
