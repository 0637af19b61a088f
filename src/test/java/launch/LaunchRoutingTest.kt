package launch

import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import backend.BackendStub
import com.proyecto.fitnessone.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Launcher

/** The launch screen's routing, through the real App, LoginActivity and the launch view model. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub()
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun withoutSessionHeadsForSignIn() {
        val activity = Launcher.open().get()
        assertEquals(R.id.login, Launcher.navController(activity).currentDestination?.id)
    }

    @Test
    fun withStoredSessionLoadsSettingsAndHeadsWhereTheySay() {
        // Luis has not accepted the terms yet (seed.json), so his settings send him to the terms.
        val member = backend.member("luis@fitnessone.test")
        val context = RuntimeEnvironment.getApplication()
        LoginPreferences(context).apply {
            setSocioId(member.get("id").asInt)
            setAccessToken(member.get("accessToken").asString)
        }
        SelectedCenterPreferences(context).setCenterId(member.get("centerId").asString)

        val activity = Launcher.open().get()
        assertEquals(R.id.termsConditionsFragment, Launcher.navController(activity).currentDestination?.id)
    }
}
