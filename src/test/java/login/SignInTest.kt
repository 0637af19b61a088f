/*
 * Signs in through the form on the login page and checks the stored session and the navigation
 * that follows. signIn opens the app without a session and asserts the start is on the login
 * destination. It then fills the LoginFragment inside initViewPager, clicks sign in and settles.
 * The tests read LoginPreferences and the next activity Robolectric recorded.
 */
package login

import app.login.LoginFragment
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** Sign-in with e-mail and password on the sign-in screen, as the start reaches it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : BackendTest() {

    private fun signIn(email: String, password: String): LoginFragment {
        val activity = Launcher.open().get()
        assertEquals(R.id.login, Launcher.navController(activity).currentDestination?.id)
        val screen = Launcher.currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.initViewPager) as LoginFragment
        screen.binding.emailInput.setText(email)
        screen.binding.passwordInput.setText(password)
        screen.binding.signInButton.performClick()
        Launcher.settle(3000)
        return screen
    }

    /**
     * Correct credentials must store socio id 101 and the token backend issues for that account,
     * and must start HomeActivity.
     */
    @Test
    fun oneAccountSignsInStoresTheSessionAndOpensHome() {
        val screen = signIn("ana@fitnessone.test", "ana-pass-1")
        val prefs = LoginPreferences(RuntimeEnvironment.getApplication())
        assertEquals(101, prefs.getSocioId())
        assertEquals("token-ana-101", prefs.getAccessToken())
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
    }

    /**
     * A wrong password must leave the destination on login and the stored access token empty.
     */
    @Test
    fun wrongPasswordStaysOnSignInWithoutSession() {
        val screen = signIn("ana@fitnessone.test", "wrong")
        assertEquals(R.id.login, screen.findNavControllerOrNull()?.currentDestination?.id)
        assertTrue(LoginPreferences(RuntimeEnvironment.getApplication()).getAccessToken().isEmpty())
    }

    /**
     * runCatching turns the exception findNavController throws, when no NavController is reachable
     * from the fragment, into null. The assertion then fails on the value instead of crashing the
     * test.
     */
    private fun LoginFragment.findNavControllerOrNull() =
        runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this) }.getOrNull()
}
