/*
 * Checks two routes to recording a weighing. The first test opens a session, fetches
 * ManualRegisterWeightViewModel from Koin's global container, and calls saveWeight directly. It
 * then checks the entry appended to the member's weighings and the height written into the
 * personal data settings. The second test turns on the member's scale permission and taps the
 * progress tab's first and second rows, checking which activity each one starts. Koin's container
 * is read only after Launcher.openWithSession.
 */
package health

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.bascule.ManualRegisterWeightViewModel
import app.callbacks.ProfileProgressTabFragment
import com.proyecto.fitnessone.R
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** A weighing recorded by hand, through the view model as Koin builds it; the progress tab's two weighing rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun aWeighingIsRecordedByHand() {
        Launcher.openWithSession(backend, email)
        // Fetched from the global container, so the view model is built by Koin with whatever
        // dependencies Koin supplies.
        val viewModel = GlobalContext.get().get<ManualRegisterWeightViewModel>()
        // As the form sends it in metric units: the date as yyyy-MM-dd, weight, IMC, fat percentage, muscle mass
        viewModel.saveWeight(height = 168, date = "2026-12-10", width = 58.4, imc = 20.7, size = 24.0, weightRange = 44.5)
        // Saving is asynchronous, so weightSaved is read only after the wait.
        Launcher.settle(2000)
        assertEquals(true, viewModel.weightSaved.value)
        // last() is taken to be the entry this save appended after any seeded weighings.
        val weighing = backend.member(email).getAsJsonArray("weighings").last().asJsonObject
        // The date-only string is stored with a midnight time appended.
        assertEquals("2026-12-10T00:00:00", weighing.get("dateScale").asString)
        assertEquals(listOf(58.4, 20.7, 24.0, 44.5), listOf("weight", "imc", "massFat", "massMuscle").map { weighing.get(it).asDouble })
        assertEquals(2, weighing.get("weighingType").asInt)
        // The Int height of 168 is saved into the personal data and read back as 168.0, compared
        // with zero tolerance.
        assertEquals(168.0, viewModel.settingsRepository.loadPersonalData().height, 0.0)
    }

    @Test
    fun myWeightRecordAndRegisterANewWeightOpenTheirScreens() {
        // A member whose scale service is on
        backend.member(email).getAsJsonObject("settings").getAsJsonObject("memberPermission").addProperty("isActiveScale", true)
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        val progress = profile.tabsProfile[0] as ProfileProgressTabFragment

        Launcher.tap(progress.binding.firstRowBinding.cardView as View) // "My weight record"
        // nextStartedActivity consumes the recorded intent, and the safe calls let a missing start
        // fail the assertion rather than throw.
        val manual = shadowOf(home).nextStartedActivity
        assertEquals(ManualRegisterWeightActivity::class.java.name, manual?.component?.className)
        // The recorded intent is launched here to check which screen the form opens on.
        val form = Robolectric.buildActivity(ManualRegisterWeightActivity::class.java, manual).setup().get()
        Launcher.settle(500)
        val host = form.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // The form's navigation host must start on the by-hand weighing fragment.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ManualRegisterWeightFragment)

        Launcher.tap(progress.binding.secondRowBinding.cardView as View) // "Register a new weight"
        // The second row starts a different activity, read from the next recorded start.
        assertEquals(RegisterWeightActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
