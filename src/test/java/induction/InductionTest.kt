package induction

import app.bravevan.booking.BraveVanListViewModel
import app.bravevan.booking.InductionBookingDetailViewModel
import app.questionnaires.viewmodel.BraveVanViewModel
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingState
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The induction: its survey, its task list and the tasks' appointments (book, cancel), through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class InductionTest : BackendTest() {

    private fun anaTask(idTask: Int) =
        backend.member("ana@fitnessone.test").getAsJsonArray("onboardingTasks").map { it.asJsonObject }.single { it.get("idTask").asInt == idTask }

    /** The booking detail's argument, as the task list's row builds it for a task. */
    private fun action(task: OnBoardingTask, type: BookingActionType) = BookingAction(
        idTask = task.idTask, idMemberGroupTask = task.idMemberGroupTask, name = task.name, description = task.description,
        type = type, duration = task.duration, date = task.dateTimeScheduled, idType = DiaryActivityActions.INDUCTION_TASK.id
    )

    @Test
    fun theSurveyIsAnsweredAndSaved() {
        Launcher.openWithSession(backend, "luis@fitnessone.test")
        val survey = viewModel<BraveVanViewModel>()
        survey.fetchInductionForm()
        Launcher.settle(1500)
        val question = survey.formResult.value!!.pages[0].questions[0]
        assertEquals(listOf("Perder peso", "Ganar fuerza", "Salud"), question.options.map { it.text })
        // As the check boxes leave it: the ticked option.
        question.result = arrayListOf(FormMapper.FormResponse(idOption = question.options[1].idOption))
        survey.sendInductionFormCoroutine()
        Launcher.settle(1500)
        assertEquals(true, survey.sendResult.value)
        val luis = backend.member("luis@fitnessone.test")
        assertEquals(listOf(212), luis.getAsJsonArray("inductionResponses").map { it.asJsonObject.get("idOption").asInt })
        assertTrue(luis.getAsJsonObject("settings").getAsJsonObject("memberPermission").get("isAnsweredOnBoarding").asBoolean)
    }

    @Test
    fun aPendingTaskIsBookedAtAFreeTimeThenCancelled() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val list = viewModel<BraveVanListViewModel>()
        list.requestBraveVanActions()
        Launcher.settle(1500)
        assertEquals(50, list.progressLiveData.value)
        val task = list.tasksLiveData.value!!.single { it.state == BraveVanActionType.ACTION_PENDING.id }

        // Fridays only Carlos (09:00-11:00) does this 45-minute task.
        val friday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY))
        val booking = viewModel<InductionBookingDetailViewModel>()
        booking.loadBookingOptions(task.idTask, friday.toString())
        Launcher.settle(1500)
        val slots = booking.bookingsLiveData.value!!
        assertEquals(listOf("${friday}T09:00:00", "${friday}T09:45:00"), slots.map { it.date })
        booking.requestBookAppointment(slots[0], action(task, BookingActionType.BOOK_APPOINTMENT))
        Launcher.settle(1500)
        assertEquals(true, booking.bookingCancelledLiveData.value)
        assertEquals(BraveVanActionType.ACTION_ASSIGNED.id, anaTask(task.idTask).get("state").asInt)
        assertEquals("${friday}T09:00:00", anaTask(task.idTask).get("dateTimeScheduled").asString)

        // The assigned task opens its appointment, which is cancelled from there.
        val detail = viewModel<InductionBookingDetailViewModel>()
        detail.loadInductionBookingDetail(task.duration, task.idMemberGroupTask, task.idTask)
        Launcher.settle(1500)
        val reserved = detail.bookingsLiveData.value!!.single()
        assertEquals(BookingState.RESERVED to "Carlos Ruiz", reserved.type to reserved.staff)
        detail.requestCancelAppointment(reserved, task.idTask)
        Launcher.settle(1500)
        assertEquals(true, detail.bookingCancelledLiveData.value)
        assertEquals(BraveVanActionType.ACTION_PENDING.id, anaTask(task.idTask).get("state").asInt)
        assertEquals(listOf(102), backend.center(1).getAsJsonArray("staffAssignTasks").map { it.asJsonObject.get("memberId").asInt })
    }
}
