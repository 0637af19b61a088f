package training

import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResultScreenFragment
import app.training.series.BraroViaViewHolder
import app.training.series.ExerciseViewHolder
import app.training.series.TrainingSeriesViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun aSetIsRecordedAndDeletedAndTheExerciseGetsANoteOnItsScreen() {
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val screen = TrainingScreens.openExercise(training, workout, 2) // session 3's leg press (90010), three sets planned
        val legPress = { backend.member(email).getAsJsonArray("workouts")[0].asJsonObject.getAsJsonArray("exercises")[9].asJsonObject }
        val list = screen.binding.recyclerWorkoutDetails
        // The add-set row, above the note
        val addSet = (TrainingScreens.row(list, list.adapter!!.itemCount - 2) as BraroViaViewHolder).binding.actionView as FloatingActionButton
        assertTrue(addSet.isShown)
        addSet.performClick()
        Launcher.settle(1500)
        assertEquals(4, legPress().getAsJsonArray("series").size())
        assertEquals(7, list.adapter!!.itemCount) // the header, four sets, the add row and the note

        // The fourth set's delete, confirmed
        val delete = (TrainingScreens.row(list, 4) as TrainingSeriesViewHolder).binding.contentView as LinearLayout
        assertTrue(delete.isShown)
        delete.performClick()
        Launcher.settle(300)
        val confirm = screen.childFragmentManager.findFragmentByTag("Dialog_remove_serie") as ResultScreenFragment
        confirm.requireView().findViewById<Button>(R.id.item_button_text_button)!!.performClick()
        Launcher.settle(1500)
        assertEquals(3, legPress().getAsJsonArray("series").size())
        assertEquals(6, list.adapter!!.itemCount)

        val note = (TrainingScreens.row(list, 5) as ExerciseViewHolder).binding.etBraroViaObserver
        assertTrue(note.isShown)
        note.setText("Subir a 85 kg")
        Launcher.settle(3000) // sent once typing stops for two seconds
        assertEquals("Subir a 85 kg", legPress().get("observations").asString)
    }

    @Test
    fun anExercisesHistoryOpensFromItsScreen() {
        val (training, workout) = TrainingScreens.openSession(backend, email, 1)
        val screen = TrainingScreens.openExercise(training, workout, 2) // session 1's squat, done
        screen.detailBinding!!.serieInfoHolder!!.binding.btnHistoricalSessions.performClick()
        Launcher.settle(2000)
        val history = (screen.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as HistoricalSessionsFragment
        val list = history.binding.contentView as RecyclerView
        assertEquals(listOf("2026-12-02T18:30:00", "3"), Launcher.visibleTexts(TrainingScreens.row(list, 0).itemView)) // one session, its three sets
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
