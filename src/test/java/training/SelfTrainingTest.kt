package training

import app.obsalin.viewmodel.ObsaLinAssignRoutineViewModel
import app.obsalin.viewmodel.SessionListViewModel
import org.junit.Assert.assertEquals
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
        val templates = GlobalContext.get().get<SessionListViewModel>()
        templates.getObsaLinList()
        Launcher.settle(2000)
        val rows = templates.workoutsLiveData.value!!.rows
        assertEquals(listOf("Salud", "Tonificación"), rows.map { it.first.objective })
        assertEquals(listOf(2, 1), rows[0].second.map { it.id }) // both templates are of family 1, sorted by description
        templates.getSessionsByWorkoutId(2)
        Launcher.settle(1500)
        assertEquals(2, templates.sessionLiveData.value?.sessions?.size)

        val assign = GlobalContext.get().get<ObsaLinAssignRoutineViewModel>()
        assign.checkNewTrainingPlan(2)
        Launcher.settle(1500)
        assertEquals(true, assign.routineAssignedLiveData.value) // Ana already has a plan: the change is confirmed first
        assign.confirmTrainingPlanChange(2)
        Launcher.settle(1500)
        assertEquals(true, assign.planChangeLiveData.value)
        val current = backend.member("ana@fitnessone.test").getAsJsonArray("workouts").last().asJsonObject
        assertEquals(5002 to 2, current.get("idWorkoutHeader").asInt to current.get("idTemplate").asInt)
    }
}
