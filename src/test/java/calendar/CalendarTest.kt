package calendar

import app.calendar.exercisedetails.CalendarViewModel
import app.calendar.exercisedetails.RegisterActivityInCalendarViewModel
import com.zalnerix.common.entities.api.training.calendar.WorkoutsCalendar
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import result.Result
import start.BackendTest
import start.Launcher
import ui.exercise.LogTypes
import workout.viewmodel.AddOrReplaceExerciseViewModel
import java.util.Calendar

/** The training calendar: a month's sessions, classes and sports; logging a sport and editing a logged class, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    private fun log() = backend.member(email).getAsJsonArray("activityLog").map { it.asJsonObject }

    @Test
    fun theMonthShowsEachDaysSessionsClassesAndSports() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<CalendarViewModel>()
        viewModel.loadWorkoutsCalendar(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15) })
        Launcher.settle(3000)
        assertEquals(4, viewModel.workoutsByDay.value?.size) // sessions on 2 and 4 Dec, yoga on 3 Dec, padel on 6 Dec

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
        sports.findActivitiesAndSports(13, null) // the register list opened on sports (sub-filter 13)
        Launcher.settle(1500)
        val viewModel = GlobalContext.get().get<RegisterActivityInCalendarViewModel>()
        viewModel.registerSport(elements.activitiesAndSports.sports.first { it.name == "Pádel" }, BraroVia("2026-12-10T18:00:00Z", duration = 5400), "Pádel con Luis", -1L)
        Launcher.settle(1500)
        assertEquals(true, viewModel.registerResult.value)
        assertEquals(listOf("1", "5400", "Pádel con Luis", "2026-12-10T18:00:00Z"), log().last().let { e -> listOf("idSport", "duration", "observation", "dateCompleted").map { e.get(it).asString } })

        // The 3 Dec yoga class as the calendar lists it: its note loaded, then saved with a new duration and note
        val month = runBlocking { viewModel.calendarRepository.getWorkoutsCalendar("2026-12-01T00:00:00Z", "2026-12-31T23:59:59Z") } as Result.Success<WorkoutsCalendar>
        val yoga = month.data.workouts.flatMap { it.sessions }.flatMap { it.mainPart }.first { it.idExerciseDetail == 80001L }
        runBlocking { viewModel.fetchExerciseObservations(yoga) }
        assertEquals("Clase de yoga", viewModel.messageEvent.value)
        viewModel.updateActivity(yoga, BraroVia(yoga.dateCompleted!!, duration = 4500), "Yoga y estiramientos")
        Launcher.settle(1500)
        assertEquals(true, viewModel.updateResult.value)
        assertEquals(listOf("4500", "Yoga y estiramientos"), log().first().let { listOf(it.get("duration").asString, it.get("observation").asString) })
    }
}
