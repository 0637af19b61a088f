package health

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.healthtest.viewmodel.FitQuestViewModel
import app.callbacks.ProfileProgressTabFragment
import com.proyecto.fitnessone.R
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptionsType.*
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** Each health test's card on the profile's progress tab opens the test's screen, which shows the member's results from the back end. */
@RunWith(RobolectricTestRunner::class)
class HealthTestsTest : BackendTest() {

    /** A text each screen shows from the seed's results. */
    private val shown = linkedMapOf(
        PARQ to "¿Siente dolor en el pecho al hacer actividad física?", TRACING to "Buena evolución", TORRONO_TEST to "20 of november 2026",
        NUTRITIONAL_ANALYSIS to "Dieta equilibrada", MEASUREMENTS to "88 cm", STRENGTH_TEST to "Weight 40 kg",
        BLOOD_PRESSURE to "118", FLEXIBILITY_TEST to "12.5 cm", COOPER_TEST to "2350 m",
        ROCKPORT_TEST to "41.2 ml/kg/min", VO2_TEST to "41.2")

    /** Home's profile tab, on its progress tab. */
    private fun progress(home: HomeActivity): ProfileProgressTabFragment =
        ((Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment)
            .tabsProfile[0] as ProfileProgressTabFragment

    /** Taps the card and opens the health test screen it starts: its test type and the texts it shows (read reads the open screen). */
    private fun open(home: HomeActivity, card: View, read: (HealthTestActivity) -> Unit = {}): Pair<ProgressProfileOptionsType, List<String>> {
        Launcher.tap(card.findViewById(R.id.cardview_item_option)!!)
        val next: Intent = shadowOf(home).nextStartedActivity
        assertEquals(HealthTestActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(HealthTestActivity::class.java, next).setup()
        Launcher.settle(2000)
        val texts = Launcher.visibleTexts(screen.get().window.decorView)
        read(screen.get())
        screen.pause().stop().destroy() // back to the profile
        return next.getParcelableExtra<HealthTestArguments>("healthTestArguments")!!.typeHealthTest to texts
    }

    @Test
    fun eachHealthTestCardOpensItsResults() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_profile).get()
        val cards = progress(home).binding.optionsContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filter { it.findViewById<View>(R.id.cardview_item_option) != null }
        // Each screen's header closes it from its right button.
        val opened = cards.associate { open(home, it) { screen ->
            Launcher.tap(screen.findViewById<HeaderAssistant>(R.id.header_assistant)!!.headerAssistantBinding.imageAssistantRight)
            assertTrue(screen.isFinishing)
        } }
        assertEquals(shown.keys, opened.keys)
        val missing = shown.filter { (type, text) -> text !in opened[type]!! }
        assertTrue("not shown: $missing", missing.isEmpty())
    }

    @Test
    fun theFitQuestCardShowsTheMembersReadings() {
        backend.center(1).getAsJsonObject("settings").getAsJsonObject("centerSettingAndPermission")
            .getAsJsonObject("centerPermission").addProperty("isActiveFitQuest", true)
        val weighings = backend.member("ana@fitnessone.test").getAsJsonArray("weighings") // a second, older weighing
        weighings.add(weighings[0].asJsonObject.deepCopy().apply { addProperty("id", 2); addProperty("dateScale", "2026-11-03T08:00:00") })
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_profile).get()
        val container: ViewGroup = progress(home).binding.optionsContainer
        val card = (0 until container.childCount).map { container.getChildAt(it) }.single { home.getString(R.string.btn_txt_fq_score) in Launcher.visibleTexts(it) }
        var labels: List<String>? = null
        val (type, texts) = open(home, card) { screen ->
            val fitQuest = (screen.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
            labels = ViewModelProvider(fitQuest)[FitQuestViewModel::class.java].chartData.value?.xVals
        }
        assertEquals(FQ_SCORE, type)
        // The latest weighing (1 Dec): weight, muscle, fat and water in the summary, its date in the list
        assertTrue(texts.toString(), texts.containsAll(listOf("59.0", "45", "23", "55", "01 of december 2026")))
        // The chart's labels: each weighing's day and month
        assertEquals(listOf("01 DEC", "03 NOV"), labels)
    }
}
