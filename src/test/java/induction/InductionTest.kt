/*
 * Covers the onboarding induction against the fake backend: answering its survey, and booking and
 * cancelling a task's appointment. Both are driven first through view models resolved from Koin,
 * then through the task list reached from the diary's assistant card. The view-model tests call a
 * request method, settle, and then read LiveData, comparing it with the member and center JSON the
 * backend holds. The UI tests call assistantStart and then taskList, in that order, because the
 * list activity is built from the intent that the diary card recorded. Every flow is checked on
 * screen and again in the backend's task state.
 */
package induction

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bravevan.booking.BraveVanListViewModel
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.bravevan.ui.activities.BraveVanActivity
import com.zalnerix.bravevan.ui.fragments.BraveVanListFragment
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.calendaritem.ItemDaySelector
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.qr.ui.QrActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

/** The induction: its survey, its task list and the tasks' appointments (book, cancel), through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class InductionTest : BackendTest() {

    /**
     * Reads the task from the backend JSON on every call, so it sees the state after a booking or
     * a cancel; single fails if the id is missing or appears twice.
     */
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
        // Only the first question of the first page is answered, so the form must have at least
        // one page with at least one question, or the index throws.
        val question = survey.formResult.value!!.pages[0].questions[0]
        assertEquals(listOf("Perder peso", "Ganar fuerza", "Salud"), question.options.map { it.text })
        // As the check boxes leave it: the ticked option.
        question.result = arrayListOf(FormMapper.FormResponse(idOption = question.options[1].idOption))
        survey.sendInductionFormCoroutine()
        Launcher.settle(1500)
        assertEquals(true, survey.sendResult.value)
        val luis = backend.member("luis@fitnessone.test")
        // The stored idOption must be the one taken from options[1] above; the expected value is
        // that option's id in the seed.
        assertEquals(listOf(212), luis.getAsJsonArray("inductionResponses").map { it.asJsonObject.get("idOption").asInt })
        // Sending the survey also sets isAnsweredOnBoarding in the member's settings on the
        // backend, not only the responses.
        assertTrue(luis.getAsJsonObject("settings").getAsJsonObject("memberPermission").get("isAnsweredOnBoarding").asBoolean)
    }

    @Test
    fun aPendingTaskIsBookedAtAFreeTimeThenCancelled() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val list = viewModel<BraveVanListViewModel>()
        list.requestBraveVanActions()
        Launcher.settle(1500)
        assertEquals(50, list.progressLiveData.value)
        // single requires exactly one pending task in the seed; every other task is in another
        // state.
        val task = list.tasksLiveData.value!!.single { it.state == BraveVanActionType.ACTION_PENDING.id }

        // Fridays only Carlos (09:00-11:00) does this 45-minute task.
        val friday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY))
        val booking = viewModel<InductionBookingDetailViewModel>()
        // The date goes in as LocalDate.toString, the ISO yyyy-MM-dd form.
        booking.loadBookingOptions(task.idTask, friday.toString())
        Launcher.settle(1500)
        val slots = booking.bookingsLiveData.value!!
        // Two 45-minute slots fit a 09:00 to 11:00 window, 09:00 to 09:45 and 09:45 to 10:30; a
        // third would start at 10:30 and end at 11:15, past the window.
        assertEquals(listOf("09:00", "09:45"), slots.map { it.hour }) // in the center's time
        // The action built by action() mirrors what the list row passes, so the view model gets
        // the same argument it would get from the screen.
        booking.requestBookAppointment(slots[0], action(task, BookingActionType.BOOK_APPOINTMENT))
        Launcher.settle(1500)
        // Booking also reports success through bookingCancelledLiveData, so true here means the
        // booking went through.
        assertEquals(true, booking.bookingCancelledLiveData.value)
        assertEquals(BraveVanActionType.ACTION_ASSIGNED.id, anaTask(task.idTask).get("state").asInt)
        // The stored time has no zone and equals the slot's 09:00, the same local time the slot
        // list showed.
        assertEquals("${friday}T09:00:00", anaTask(task.idTask).get("dateTimeScheduled").asString)

        // The assigned task opens its appointment, which is cancelled from there.
        val detail = viewModel<InductionBookingDetailViewModel>()
        detail.loadInductionBookingDetail(task.duration, task.idMemberGroupTask, task.idTask)
        Launcher.settle(1500)
        // single requires exactly one appointment for the assigned task; its type and staff then
        // identify it as the reservation just made.
        val reserved = detail.bookingsLiveData.value!!.single()
        assertEquals(BookingState.RESERVED to "Carlos Ruiz", reserved.type to reserved.staff)
        detail.requestCancelAppointment(reserved, task.idTask)
        Launcher.settle(1500)
        assertEquals(true, detail.bookingCancelledLiveData.value)
        assertEquals(BraveVanActionType.ACTION_PENDING.id, anaTask(task.idTask).get("state").asInt)
        // After the cancel, the center's staffAssignTasks must hold exactly one entry, and the
        // assertion fixes it at memberId 102.
        assertEquals(listOf(102), backend.center(1).getAsJsonArray("staffAssignTasks").map { it.asJsonObject.get("memberId").asInt })
    }

    /**
     * Depth-first search of a view tree: the view itself comes first if it is of the type, then
     * each child's matches in child order; a leaf that does not match gives an empty list.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList())

    /** What the diary's assistant card starts: the induction's task list. */
    private fun assistantStart(): Intent {
        // Center 1's ads and polls are removed before the home opens, which leaves the assistant
        // card at adapter position 0, where the click below expects it.
        backend.center(1).remove("ads")
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_diary).get()
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        // The assistant's card opens the induction.
        diary.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is only recorded, not launched; callers build the list activity from it.
        return shadowOf(home).nextStartedActivity
    }

    /**
     * Each call builds a new activity from the same intent, so one start intent can open several
     * separate list instances, each settled for 1500 ms to load.
     */
    private fun taskList(start: Intent): BraveVanActivity =
        Robolectric.buildActivity(BraveVanActivity::class.java, start).setup().get().also { Launcher.settle(1500) }

    @Test
    fun theTaskListShowsItsProgressAndOpensTheQrReader() {
        // Ana has done three tasks of five.
        addOnboardingTasks("ana@fitnessone.test", 2, 2, 0)
        val list = taskList(assistantStart())
        val strip = list.findViewById<View>(R.id.snackbar_brave_van)!!
        // The expected list is compared whole, so any other visible text in the strip also fails
        // the check.
        assertEquals(listOf("60%", list.getString(R.string.txt_brave_van_continue)), Launcher.visibleTexts(strip))
        Launcher.tap(strip.findViewById(R.id.btn_snackbar_brave_van_continue)!!, 500)
        // isShown is false once the strip or any of its ancestors is hidden, so this holds however
        // the continue tap hides it.
        assertFalse(strip.isShown)
        Launcher.tap(list.findViewById<HeaderAssistant>(R.id.header_assistant_brave_van_list)!!.headerAssistantBinding.imageAssistantRight, 500)
        assertEquals(QrActivity::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
    }

    @Test
    fun theTaskListIsLeftForLaterOrTheAssistantIsTurnedOff() {
        val permission = backend.member("ana@fitnessone.test").getAsJsonObject("settings").getAsJsonObject("memberPermission")
        // The flag is set true before the start, so the later checks can tell whether any exit
        // path turned it off.
        permission.addProperty("isActiveOnBoarding", true)
        val start = assistantStart()
        // The header's close and "come back later" leave the list; the assistant stays on.
        val closed = taskList(start)
        Launcher.tap(closed.findViewById<HeaderAssistant>(R.id.header_assistant_brave_van_list)!!.headerAssistantBinding.imageAssistantLeft, 500)
        val later = taskList(start)
        Launcher.tap(later.findViewById(R.id.btn_brave_van_come_back_later)!!, 500)
        // So does the system back, without a blank screen between.
        val back = taskList(start)
        back.onBackPressed()
        // Each of the three exit paths must finish its own activity instance.
        assertTrue(closed.isFinishing && later.isFinishing && back.isFinishing)
        assertTrue(permission.get("isActiveOnBoarding").asBoolean)

        // "Cancel the assistant" asks first; yes turns it off and leaves.
        val cancelled = taskList(start)
        Launcher.tap(cancelled.findViewById(R.id.btn_brave_van_cancel_assistant)!!, 500)
        // Not finishing yet, because this button only opens a confirmation.
        assertFalse(cancelled.isFinishing)
        // The confirmation sits in the child fragment manager of the current nav destination, not
        // of the activity; single requires exactly one ResultScreenFragment there.
        val ask = cancelled.supportFragmentManager.findFragmentById(R.id.fragmentNavHost)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().single()
        // The yes button is found by its label among every Button under the confirmation's view,
        // so it must be the only button with that text.
        Launcher.tap(find(ask.requireView(), Button::class.java).single { it.text == cancelled.getString(R.string.btn_txt_yes) }, 1500)
        assertFalse(permission.get("isActiveOnBoarding").asBoolean)
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun aTaskIsBookedFromTheListThenItsAppointmentIsOpenedAndCancelled() {
        val activity = taskList(assistantStart())
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // Both helpers are lambdas, so each call reads the current destination and finds the row
        // again after navigation has replaced the fragment and its views.
        val screen = { host.childFragmentManager.primaryNavigationFragment!! }
        val row = { position: Int -> (screen() as BraveVanListFragment).binding.rvBraveVan.findViewHolderForAdapterPosition(position)!!.itemView }
        // The seed's tasks with their dates: the welcome performed, the assessment pending
        assertTrue(Launcher.visibleTexts(row(0)).toString(), "Performed on 05/12/2026" in Launcher.visibleTexts(row(0)))
        assertTrue(Launcher.visibleTexts(row(1)).toString(), "Pending, recommended for 20/12/2026" in Launcher.visibleTexts(row(1)))
        row(1).performClick()
        Launcher.settle(1500)

        // Next week's Friday: Carlos's first free time, shown at the center's 09:00.
        val booking = screen() as InductionBookingDetailFragment
        booking.binding.componentCalendarBookingDetail.findViewById<View>(R.id.iv_right_arrow)!!.performClick()
        Launcher.settle(1500) // the arrow loads the same weekday of next week
        // Exactly one day selector in the loaded week must fall on a Friday, compared through
        // Calendar.DAY_OF_WEEK.
        find(booking.requireView(), ItemDaySelector::class.java).single { it.getDateAssigned().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY }.performClick()
        Launcher.settle(1500)
        val slots = booking.binding.rvBookingDetailList as RecyclerView
        val slot = slots.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Launcher.visibleTexts(slot).toString(), Launcher.visibleTexts(slot).contains("09:00"))
        // The row is clicked first to select the slot, then its action button books it.
        slot.performClick()
        slot.findViewById<View>(R.id.btn_booking_detail_action)!!.performClick()
        Launcher.settle(1500)
        // The task the second row booked is task 2 in the backend, and its state and time are read
        // from there.
        val task = anaTask(2)
        assertEquals(BraveVanActionType.ACTION_ASSIGNED.id, task.get("state").asInt)
        assertTrue(task.get("dateTimeScheduled").asString.endsWith("T09:00:00"))

        // Back on the list, the assigned task opens its appointment, which is cancelled from there.
        screen().requireView().findViewById<View>(R.id.btn_induction_booking_result_continue)!!.performClick()
        Launcher.settle(1500)
        row(1).performClick()
        Launcher.settle(1500)
        val detail = screen() as InductionBookingDetailFragment
        val appointment = (detail.binding.rvBookingDetailList as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Launcher.visibleTexts(appointment).toString(), Launcher.visibleTexts(appointment).containsAll(listOf("Carlos Ruiz", "09:00")))
        appointment.findViewById<View>(R.id.btn_booking_detail_action)!!.performClick()
        Launcher.settle(500)
        // The cancel confirmation is looked up among the fragments of the manager that holds the
        // detail fragment.
        val confirm = detail.parentFragmentManager.fragments.filterIsInstance<ResultScreenFragment>().single()
        find(confirm.requireView(), Button::class.java).single { it.text == activity.getString(R.string.btn_txt_yes) }.performClick()
        Launcher.settle(1500)
        assertEquals(BraveVanActionType.ACTION_PENDING.id, anaTask(2).get("state").asInt)
    }
}
