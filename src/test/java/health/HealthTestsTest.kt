package health

import android.content.Intent
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType.*
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** Each health test's screen, opened as the profile's health tab opens it, shows the member's results from the back end. */
@RunWith(RobolectricTestRunner::class)
class HealthTestsTest : BackendTest() {

    /** A text each screen shows from the seed's results. */
    private val shown = linkedMapOf(
        PARQ to "¿Siente dolor en el pecho al hacer actividad física?", TRACING to "Buena evolución", TORRONO_TEST to "20 november 2026",
        NUTRITIONAL_ANALYSIS to "Dieta equilibrada", MEASUREMENTS to "88 cm", STRENGTH_TEST to "Weight 40 kg",
        BLOOD_PRESSURE to "118", FLEXIBILITY_TEST to "12.5 cm", COOPER_TEST to "2350 m",
        ROCKPORT_TEST to "41.2 ml/kg/min", VO2_TEST to "41.2")

    private fun open(type: ProgressProfileOptionsType): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthTestActivity::class.java)
            .putExtra("healthTestArguments", HealthTestArguments(null, type))
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        Launcher.settle(2000)
        return Launcher.visibleTexts(activity.window.decorView)
    }

    @Test
    fun eachHealthTestOpensWithItsResults() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val missing = shown.filter { (type, text) -> text !in open(type) }
        assertTrue("not shown: $missing", missing.isEmpty())
    }
}
