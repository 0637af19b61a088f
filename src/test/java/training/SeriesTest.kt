/*
 * Drives an exercise's details screen and its history under Robolectric, checking each action
 * against the member's plan as the back end holds it. The first test reaches session 3's leg press
 * through TrainingScreens. It adds a set, edits the first set's reps and weight, deletes the
 * fourth set after confirming, and types a note, re-reading the plan after each step. The second
 * test opens the history from the details screen's info button and reads its first row. The third
 * calls the history view model's fetch step directly and checks the sets it holds.
 */
package training

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResultScreenFragment
import app.training.series.BraroViaViewHolder
import app.training.series.ExerciseViewHolder
import app.training.series.TrainingSeriesViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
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
import workout.viewmodel.historicalSessionsFetchStep

/** An exercise's sets (record, edit, delete, the note) from its screen, and its history. */
@RunWith(RobolectricTestRunner::class)
class SeriesTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun aSetIsRecordedEditedAndDeletedAndTheExerciseGetsANoteOnItsScreen() {
        // TrainingScreens.openSession taps row 3 of the sessions list; row 0 is the plan's
        // summary, so this is the plan's third session.
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val screen = TrainingScreens.openExercise(training, workout, 2) // session 3's leg press (90010), three sets planned
        // A lambda, so each assertion looks the member up again after the screen's requests have
        // run, rather than reusing an object fetched before them.
        val legPress = { backend.member(email).getAsJsonArray("workouts")[0].asJsonObject.getAsJsonArray("exercises")[9].asJsonObject }
        val list = screen.binding.recyclerWorkoutDetails
        // The add-set row, above the note
        val addSet = (TrainingScreens.row(list, list.adapter!!.itemCount - 2) as BraroViaViewHolder).binding.actionView as FloatingActionButton
        assertTrue(addSet.isShown)
        addSet.performClick()
        Launcher.settle(1500)
        // Three planned sets plus the one just added.
        assertEquals(4, legPress().getAsJsonArray("series").size())
        assertEquals(7, list.adapter!!.itemCount) // the header, four sets, the add row and the note

        // The first set's reps and weight, each edited in its row and saved with the same button; each save binds the row again
        for ((index, value) in listOf(0 to "10", 1 to "85")) {
            // Child 0 of the row's contents is the reps field and child 1 the weight, matching the
            // index of each pair in the loop.
            val fields = (TrainingScreens.row(list, 1) as TrainingSeriesViewHolder).itemView.findViewById<LinearLayout>(R.id.ly_contents)!!
            val save = fields.getChildAt(index).findViewById<ImageView>(R.id.img_edit_parameter)!!
            assertTrue(save.isShown)
            // The first click on the edit image starts editing, so the text is set between the two
            // clicks and the second click saves it.
            save.performClick()
            fields.getChildAt(index).findViewById<EditText>(R.id.et_edit_parameter)!!.setText(value)
            save.performClick()
            Launcher.settle(1500)
        }
        val first = legPress().getAsJsonArray("series")[0].asJsonObject
        // The reps come back as a string and the weight as a number, hence "10" against asString
        // and 85.0 against asDouble.
        assertEquals("10" to 85.0, first.get("numberRepetition").asString to first.get("weight").asDouble)

        // The fourth set's delete, confirmed
        val delete = (TrainingScreens.row(list, 4) as TrainingSeriesViewHolder).binding.contentView as LinearLayout
        assertTrue(delete.isShown)
        delete.performClick()
        Launcher.settle(300)
        // The confirmation is looked up by its tag in the screen's own child fragment manager.
        val confirm = screen.childFragmentManager.findFragmentByTag("Dialog_remove_serie") as ResultScreenFragment
        confirm.requireView().findViewById<Button>(R.id.item_button_text_button)!!.performClick()
        Launcher.settle(1500)
        assertEquals(3, legPress().getAsJsonArray("series").size())
        // The header, three sets, the add row and the note.
        assertEquals(6, list.adapter!!.itemCount)

        // With one set fewer, the note is now row 5.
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
        // The history replaces the details screen inside the same navigation host, so it is read
        // as the host's primary fragment rather than from a new activity.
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
        // The three sets come back numbered 1 to 3, each with a load of 40.
        assertEquals(listOf(1, 2, 3), sets.map { it.numberSeries })
        assertEquals(listOf(40.0, 40.0, 40.0), sets.map { it.load })
        // Every set shares one completion date, so they all belong to one earlier session.
        assertEquals(listOf("2026-12-02T18:30:00"), sets.map { it.dateCompleted }.distinct())
    }
}
