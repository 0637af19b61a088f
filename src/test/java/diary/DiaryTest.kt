package diary

import app.externalactivity.viewmodel.ExternalActivityViewModel
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import diary.viewmodels.LastWeightViewModel
import diary.viewmodels.YourAssistantViewModel
import diary.viewmodels.YourDiaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import java.time.LocalDate

/** The diary's cards and the service appointment one of them opens, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class DiaryTest : BackendTest() {

    @Test
    fun theCardsShowTheInductionProgressTheAgendaAndTheLastWeighing() {
        // The pending induction task already has an appointment in two days.
        val scheduled = "${LocalDate.now().plusDays(2)}T10:00:00"
        backend.member("ana@fitnessone.test").getAsJsonArray("onboardingTasks")[1].asJsonObject.addProperty("dateTimeScheduled", scheduled)
        Launcher.openWithSession(backend, "ana@fitnessone.test")

        val assistant = viewModel<YourAssistantViewModel>()
        runBlocking { assistant.loadAssistantProgress() }
        val progress = assistant.assistantProgress.value!!
        assertEquals(listOf(1, 2, 50), listOf(progress.completedTasks, progress.totalTasks, progress.percentageProgress))
        assertEquals("FitnessOne Centro", progress.name)

        val agenda = viewModel<YourDiaryViewModel>()
        val weight = viewModel<LastWeightViewModel>()
        agenda.refreshData()
        weight.loadLastWeight()
        Launcher.settle(1500)
        val item = agenda.diaryResult.value!!.single()
        assertEquals(listOf<Any>(DiaryActivityActions.INDUCTION_TASK.id, "Valoración", scheduled), listOf(item.action, item.name, item.date))
        assertEquals(59.0, weight.currentWeight.value!!.weight, 0.0)
    }

    @Test
    fun aServiceAppointmentIsShownAndCancelled() {
        // Luis's appointment with Marta, moved to next week so that it can still be cancelled.
        val appointments = backend.center(1).getAsJsonArray("staffAssignTasks")
        val appointment = appointments[0].asJsonObject
        val date = "${LocalDate.now().plusDays(7)}T10:30:00"
        appointment.addProperty("dateTime", date)
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val viewModel = viewModel<ExternalActivityViewModel>()
        viewModel.fetchServiceDetail(idStaffAssignTask = appointment.get("idStaffAssignTask").asInt)
        Launcher.settle(1500)
        val detail = viewModel.scheduleLiveData.value!!
        assertEquals(listOf("Valoración", "Marta", "Entrenadora", date), listOf(detail.task.name, detail.staff.name, detail.role?.name, detail.dateTime))

        viewModel.cancelActivity(
            idType = DiaryActivityActions.SERVICE.id,
            idTask = appointment.get("idTask").asInt,
            idStaffAssignTask = appointment.get("idStaffAssignTask").asInt
        )
        Launcher.settle(1500)
        assertEquals(true, viewModel.cancelResultLiveData.value)
        assertEquals(0, appointments.size())
    }
}
