/*
 * Drives the training calendar through its Koin-built view models and through the profile screen's
 * calendar tab, checking the results against the seeded member data. One test reads a month's
 * per-day workouts and then each day's logs. Another registers a sport, then edits a logged class,
 * and checks the member's activityLog after each change. The third taps from the profile tab into
 * a day's session details and then into the log-activity flow, building each started activity by
 * hand from the intent Robolectric recorded.
 */
package calendar

import android.view.View
import android.widget.TextView
import android.widget.GridView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.calendar.DayView
import app.calendar.exercisedetails.CalendarViewModel
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.calendar.WorkoutsCalendar
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result
import start.BackendTest
import start.Launcher
import ui.exercise.LogTypes
import workout.viewmodel.AddOrReplaceExerciseViewModel
import java.util.Calendar

/** The training calendar: on the profile's calendar tab, an entry opens and "Log activity" opens the log; a month's sessions, classes and sports; logging a sport and editing a logged class, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /**
     * Re-reads the member's activityLog from the backend JSON on each call, so it reflects entries
     * added by the view model's requests. The assertions below take last() as the newly registered
     * sport and first() as the edited class.
     */
    private fun log() = backend.member(email).getAsJsonArray("activityLog").map { it.asJsonObject }

    @Test
    fun theMonthShowsEachDaysSessionsClassesAndSports() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<CalendarViewModel>()
        // Any date in December 2026 selects that month. workoutsByDay then holds one entry for
        // each day that has something logged.
        viewModel.loadWorkoutsCalendar(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15) })
        Launcher.settle(3000)
        assertEquals(4, viewModel.workoutsByDay.value?.size) // sessions on 2 and 4 Dec, yoga on 3 Dec, padel on 6 Dec

        // Searches one date and returns the type and title of each log found for it, taken from
        // the second element of searchResults.
        val day = { date: String ->
            viewModel.searchCalendarLogsInDay(date)
            Launcher.settle(500)
            viewModel.searchResults.value!!.second.map { it.type to it.title }
        }
        assertEquals(listOf(LogTypes.SESSION to "Tres días de fuerza por semana, dos semanas"), day("2026-12-02"))
        assertEquals(listOf(LogTypes.CLASSES to "Yoga"), day("2026-12-03"))
        assertEquals(listOf(LogTypes.SPORT to "Pádel"), day("2026-12-06"))
    }

    @Test
    fun aSportIsLoggedAndALoggedClassEdited() {
        Launcher.openWithSession(backend, email)
        val elements = ElementsToAddOrReplace()
        val sports = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(elements) }
        // Fills the sports list of elements, the same instance handed to the view model as a Koin
        // parameter. registerSport below draws its sport from that list.
        sports.findActivitiesAndSports(13, null) // the register list opened on sports (sub-filter 13)
        Launcher.settle(1500)
        val viewModel = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        // The sport is looked up by name among those loaded above, so if the load has not settled,
        // first() throws.
        viewModel.registerSport(elements.activitiesAndSports.sports.first { it.name == "Pádel" }, BraroVia("2026-12-10T18:00:00Z", duration = 5400), "Pádel con Luis", -1L)
        Launcher.settle(1500)
        assertEquals(true, viewModel.registerResult.value)
        // Compares the newest log entry as strings, field by field: idSport 1, duration 5400, the
        // note and the start date.
        assertEquals(listOf("1", "5400", "Pádel con Luis", "2026-12-10T18:00:00Z"), log().last().let { e -> listOf("idSport", "duration", "observation", "dateCompleted").map { e.get(it).asString } })

        // The 3 Dec yoga class as the calendar lists it: its note loaded, then saved with a new duration and note
        val month = runBlocking { viewModel.calendarRepository.getWorkoutsCalendar("2026-12-01T00:00:00Z", "2026-12-31T23:59:59Z") } as Result.Success<WorkoutsCalendar>
        // Flattens days to sessions and sessions to their main-part exercises, then picks the
        // class by its exercise-detail id.
        val yoga = month.data.workouts.flatMap { it.sessions }.flatMap { it.mainPart }.first { it.idExerciseDetail == 80001L }
        // runBlocking waits for the fetch. Its note comes back through messageEvent.
        runBlocking { viewModel.fetchExerciseObservations(yoga) }
        assertEquals("Clase de yoga", viewModel.messageEvent.value)
        // Keeps the original completion date and changes only the duration and the note.
        viewModel.updateActivity(yoga, BraroVia(yoga.dateCompleted!!, duration = 4500), "Yoga y estiramientos")
        Launcher.settle(1500)
        assertEquals(true, viewModel.updateResult.value)
        assertEquals(listOf("4500", "Yoga y estiramientos"), log().first().let { listOf(it.get("duration").asString, it.get("observation").asString) })
    }

    @Test
    fun theProfileCalendarOpensADaysEntryAndLogActivity() {
        // Opens home on the profile tab and reaches MainProfileFragment as the primary fragment of
        // the profile NavHost.
        val home = Launcher.openHome(backend, email, R.id.action_profile).get()
        val profile = (Launcher.inTab(home, R.id.profile_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainProfileFragment
        // Tab index 1 is the calendar tab.
        profile.binding.tabs.getTabAt(1)!!.select()
        Launcher.settle(3000)
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recycler_workouts)!!

        // The calendar opens on this month: its left arrow goes back to the seed's month, December 2026
        val header = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        // Taps the left arrow at most 120 times, one month per tap, and stops tapping once the
        // header reads December 2026. The header lambda re-reads position 0 on each check, because
        // a tap can rebind the holder.
        repeat(120) {
            if (header().findViewById<TextView>(R.id.tv_selected_date_text)!!.text != "December | 2026") {
                Launcher.tap(header().findViewById<View>(R.id.iv_left_arrow)!!, 1500)
            }
        }

        // 2 December in the month's grid: its session, tapped, opens the session's exercises
        val grid = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<GridView>(R.id.grid_calendar_days)!!
        // Only cells that are shown are searched, and the first shown cell reading 2 is taken as 2
        // December.
        Launcher.tap((0 until grid.childCount).map { grid.getChildAt(it) as DayView }.first { it.isShown && it.dayText.text == "2" }, 1000)
        // Position 1 is the day's first entry below the calendar header. Scrolling to it creates
        // its view holder so it can be tapped.
        list.scrollToPosition(1)
        Launcher.settle(500)
        Launcher.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // nextStartedActivity pops the intent Robolectric recorded rather than launching it, which
        // is why the details activity is built from it by hand.
        val entry = shadowOf(home).nextStartedActivity
        assertEquals(CalendarDetailsActivity::class.java.name, entry?.component?.className)
        val details = Robolectric.buildActivity(CalendarDetailsActivity::class.java, entry).setup().get()
        Launcher.settle(1000)
        val session = (details.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // The exercise-detail ids of the 2 December session, in order.
        assertEquals(listOf(90001L, 90002L, 90003L, 90004L), (session as CalendarExerciseListDetailsFragment).exerciseAdapter.exercises.map { it.idExerciseDetail })

        // "Log activity", below the day's entries, opens the choice of what to log
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Launcher.settle(500)
        // The adapter's last item holds the add button.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.btn_add_new_element)!!.performClick()
        val log = shadowOf(home).nextStartedActivity
        assertEquals(RegisterLogsInCalendarActivity::class.java.name, log?.component?.className)
        val register = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, log).setup().get()
        Launcher.settle(1000)
        val host = register.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // The log flow opens on the destination where the type of entry is chosen.
        assertEquals(R.id.typeRegisterSportActivityFragment, host.navController.currentDestination?.id)
    }
}
