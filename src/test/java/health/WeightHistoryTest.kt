/*
 * Checks the weighing history two ways against the fake backend that BackendTest supplies: once
 * through the view model taken from Koin's running container, and once through the screens, from
 * the profile's progress tab into HealthTestActivity. Each test opens a session for the same
 * seeded member, then lets Launcher.settle run the pending asynchronous work before it asserts.
 * The view-model test compares the loaded history with the member's weighings array on the
 * backend, so it does not depend on how many weighings the seed holds.
 */
package health

import androidx.navigation.fragment.NavHostFragment
import app.callbacks.ProfileProgressTabFragment
import app.healthtest.viewmodel.WeightHistoryViewModel
import com.proyecto.fitnessone.R
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** The weighing history: opened from the profile's progress tab; its chart and a record deleted, through its view model as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class WeightHistoryTest : BackendTest() {

    @Test
    fun historyLoadsAndARecordIsDeleted() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // Kept as a lambda so that the backend array is read again on each call; both the count
        // before the delete and the count after it come from here.
        val weighings = { backend.member("ana@fitnessone.test").getAsJsonArray("weighings").size() }
        val before = weighings()
        // Koin's get resolves the view model from the app's registered modules, so it carries the
        // same dependencies the screens would give it.
        val viewModel = GlobalContext.get().get<WeightHistoryViewModel>()
        viewModel.requestWeightHistory(null, RuntimeEnvironment.getApplication())
        Launcher.settle(2000)
        assertEquals(before, viewModel.weightHistory.size)

        // Deletes the first loaded record by its id, so the seed must hold at least one weighing;
        // the backend count must then drop by exactly one, for example from 1 to 0.
        viewModel.removeRegistry(viewModel.weightHistory[0].id)
        Launcher.settle(2000)
        assertEquals(true, viewModel.removeResult.value)
        assertEquals(before - 1, weighings())
    }

    @Test
    fun theProgressTabsHistoryIconOpensTheWeighingHistory() {
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        Launcher.tap((profile.tabsProfile[0] as ProfileProgressTabFragment).binding.footerBinding.iconView)
        // nextStartedActivity returns the intent that the tap recorded; the activity below is
        // built from that same intent, so any extras it carries reach the screen.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(HealthTestActivity::class.java.name, next?.component?.className)
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, next).setup().get()
        Launcher.settle(2000)
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // Its header and the seed's one weighing
        assertEquals(2, (screen as WeigingHistoryFragment).binding.rvWeightInfo.adapter?.itemCount)
    }
}
