package training

import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.SessionListViewModel
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.diary.ui.TrainingPlanComponent
import com.proyecto.fitnessone.R
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.training.obsalin.activity.ObsaLinActivity
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** Self-training: the center's templates by objective, one template's sessions, and adopting it, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class SelfTrainingTest : BackendTest() {

    @Test
    fun templatesAreListedByObjectiveAndOneIsAdopted() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // The view model comes from Koin's global context, which was set up when openWithSession
        // created the app, so it uses the app's own definitions.
        val templates = GlobalContext.get().get<SessionListViewModel>()
        templates.getObsaLinList()
        Launcher.settle(2000)
        val rows = templates.workoutsLiveData.value!!.rows
        // Each row pairs an objective with its templates, and the objectives must come in exactly
        // this order.
        assertEquals(listOf("Salud", "Tonificación"), rows.map { it.first.objective })
        assertEquals(listOf(2, 1), rows[0].second.map { it.id }) // both templates are of family 1, sorted by description
        templates.getSessionsByWorkoutId(2)
        Launcher.settle(1500)
        // Loading sessions for template 2 must give two sessions.
        assertEquals(2, templates.sessionLiveData.value?.sessions?.size)

        val assign = GlobalContext.get().get<ObsaLinAssignRoutineViewModel>()
        assign.checkNewTrainingPlan(2)
        Launcher.settle(1500)
        assertEquals(true, assign.routineAssignedLiveData.value) // Ana already has a plan: the change is confirmed first
        assign.confirmTrainingPlanChange(2)
        Launcher.settle(1500)
        assertEquals(true, assign.planChangeLiveData.value)
        val current = backend.member("ana@fitnessone.test").getAsJsonArray("workouts").last().asJsonObject
        // The adopted plan is added as the member's last workout, with header id 5002 and the
        // template it came from.
        assertEquals(5002 to 2, current.get("idWorkoutHeader").asInt to current.get("idTemplate").asInt)
    }

    @Test
    fun aMemberWithoutAPlanAdoptsATemplateFromTheDiarysTrainingCard() {
        // Ana without her plan; no advert or poll before the feed.
        backend.member("ana@fitnessone.test").getAsJsonArray("workouts").remove(0)
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        // The training card's position comes from the view model's items, so it doesn't depend on
        // how many cards come before it; the scroll then makes that row bound.
        val position = diary.mainViewModel.notificationItems.indexOfFirst { it is TrainingPlanComponent }
        diary.binding.recyclerView.scrollToPosition(position)
        Launcher.settle(500)
        val card = diary.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(Launcher.visibleTexts(card).toString(), Launcher.visibleTexts(card).containsAll(listOf("Start today", "Assign a routine")))
        // The click only records the intent. The next line checks that it targets the
        // self-training activity before that activity is built from it.
        card.findViewById<View>(R.id.item_button_with_icon)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ObsaLinActivity::class.java.name, next?.component?.className)

        // The templates by objective: the first of "Salud" is template 2; its first session; adopt it.
        val activity = Robolectric.buildActivity(ObsaLinActivity::class.java, next).setup().get()
        Launcher.settle(2000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // Both are lambdas, so each call reads the host's current primary fragment, which changes
        // after every click.
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        val list = { name: String -> find(screen()) { it.adapter?.javaClass?.simpleName == name }!! }
        list("TemplateByObjectiveAdapter").let { it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        Launcher.settle(2000)
        // Position 1 is clicked for the template's first session, so the list holds one other row
        // ahead of it.
        list("SessionListAdapter").let { it.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        Launcher.settle(1000)
        (host.childFragmentManager.primaryNavigationFragment as ObsaLinExerciseListFragment).binding.primaryButton.performClick()
        Launcher.settle(2000)
        val current = backend.member("ana@fitnessone.test").getAsJsonArray("workouts").last().asJsonObject
        assertEquals(2, current.get("idTemplate").asInt)
        assertEquals(TrainingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * Depth first, children in order, and the first match wins. It returns null if nothing
     * matches, which the caller's !! turns into a failure.
     */
    private fun find(view: View, test: (RecyclerView) -> Boolean): RecyclerView? {
        if (view is RecyclerView && test(view)) return view
        // forEach is inline, so the return in its lambda returns from find itself and stops at the
        // first match.
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), test)?.let { return it } }
        return null
    }
}
