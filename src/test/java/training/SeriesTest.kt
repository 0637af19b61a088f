package training

import com.zalnerix.common.entities.api.training.series.BraroVia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher
import workout.viewmodel.HistoricalSessionsViewModel
import workout.viewmodel.SportActivityAction
import workout.viewmodel.WorkoutDetailsViewModel
import workout.viewmodel.historicalSessionsFetchStep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** An exercise's sets (record, edit, delete, the note) and its history, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class SeriesTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /** Session 1's squat (detail 90002, three sets of 12 at 40 kg). */
    private fun squat() = backend.member(email).getAsJsonArray("workouts")[0].asJsonObject.getAsJsonArray("exercises")[1].asJsonObject

    @Test
    fun aSetIsRecordedEditedAndDeletedAndTheExerciseGetsANote() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<WorkoutDetailsViewModel>()
        viewModel.getEditSeries(5001, 90002)
        Launcher.settle(1500)
        assertEquals(3, viewModel.braroViaData.value?.memberWorkoutDetails?.size)

        // The add button's blank set: numbered after the last one, dated now in UTC (DispatchingClickListener case 18)
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        viewModel.addEditSeries(5001, 90002, BraroVia(now, idDetail = 90002, numberSeries = 4))
        Launcher.settle(1500)
        val added = viewModel.braroViaResult.value!!.second!!
        assertEquals(900024 to 4, added.id to added.numberSeries)
        viewModel.updateBraroVia(5001, 90002, added.copy(load = 45.0, weight = 45.0, numberRepetition = "10"))
        Launcher.settle(1500)
        assertEquals(SportActivityAction.EDIT to 45.0, viewModel.braroViaResult.value?.let { it.first to it.second?.weight })
        assertEquals(45.0, squat().getAsJsonArray("series")[3].asJsonObject.get("weight").asDouble, 0.0)

        viewModel.updateObservationsSerie("Subir a 45 kg", 5001, 90002)
        Launcher.settle(1500)
        assertEquals("Subir a 45 kg", viewModel.observationsResult.value)
        assertEquals("Subir a 45 kg", squat().get("observations").asString)

        viewModel.deleteEditSeries(5001, 90002, viewModel.braroViaResult.value!!.second!!)
        Launcher.settle(1500)
        assertEquals(SportActivityAction.DELETE, viewModel.braroViaResult.value?.first)
        assertEquals(3, squat().getAsJsonArray("series").size())
    }

    @Test
    fun anExercisesHistoryListsTheSetsOfItsEarlierSessions() {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<HistoricalSessionsViewModel>()
        // HistoricalSessionsFragment passes the exercise's workout header and its catalog id (Sentadilla, 201)
        runBlocking { viewModel.historicalSessionsFetchStep(5001, 201) }
        val sets = viewModel.historicalSessions.value!!
        assertEquals(listOf(1, 2, 3), sets.map { it.numberSeries })
        assertEquals(listOf(40.0, 40.0, 40.0), sets.map { it.load })
        assertEquals(listOf("2026-12-02T18:30:00"), sets.map { it.dateCompleted }.distinct())
    }
}
