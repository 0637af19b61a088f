package launch

import com.proyecto.fitnessone.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The launch screen's routing, through the real App, LoginActivity and the launch view model. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest : BackendTest() {

    @Test
    fun withoutSessionHeadsForSignIn() {
        val activity = Launcher.open().get()
        assertEquals(R.id.login, Launcher.navController(activity).currentDestination?.id)
    }

    @Test
    fun withStoredSessionLoadsSettingsAndHeadsWhereTheySay() {
        // Luis has not accepted the terms yet (seed.json), so his settings send him to the terms.
        val activity = Launcher.openWithSession(backend, "luis@fitnessone.test").get()
        assertEquals(R.id.termsConditionsFragment, Launcher.navController(activity).currentDestination?.id)
    }
}
