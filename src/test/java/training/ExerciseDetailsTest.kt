package training

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.training.series.TrainingSeriesViewHolder
import app.dialog.SingleSelectorDialogFragment
import com.proyecto.fitnessone.R
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import com.zalnerix.training.trainingsession.activity.WorkoutDetailsActivity
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** An exercise's details opened from a session's workout: its video, and its execution type changed. */
@RunWith(RobolectricTestRunner::class)
class ExerciseDetailsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /** Session 1's squat (detail 90002, three sets done) in the stand-in. */
    private fun squat() = backend.member(email).getAsJsonArray("workouts")[0].asJsonObject.getAsJsonArray("exercises")[1].asJsonObject

    /** The plan's first session tapped in the sessions list, then its squat row (position 2, after the header and the warm-up) tapped in the workout. */
    private fun openSquat(): WorkoutDetailsFragment {
        Launcher.openWithSession(backend, email)
        val training = Robolectric.buildActivity(TrainingActivity::class.java).setup().get()
        Launcher.settle(2000)
        val host = training.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as SessionsTrainingFragment).sessionCallbacks.onPositionSelected(0)
        Launcher.settle(2000)
        val workout = host.childFragmentManager.primaryNavigationFragment as WorkoutFragment
        val list = workout.binding.recyclerWorkout as RecyclerView
        assertTrue(list.isShown) // the loaded session's exercises replace the loading frame
        // Scrolling first makes sure row 2 is laid out, since findViewHolderForAdapterPosition
        // returns null for rows that aren't bound.
        list.scrollToPosition(2)
        Launcher.settle(500)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The details activity is built from the intent the row click recorded, so it gets the
        // extras that identify the tapped exercise.
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, shadowOf(training).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        val detailsHost = details.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        return detailsHost.childFragmentManager.primaryNavigationFragment as WorkoutDetailsFragment
    }

    @Test
    fun tappingTheExercisesVideoLoadsItsUrl() {
        val screen = openSquat()
        val header = screen.detailBinding!!.serieInfoHolder!!
        assertEquals("Sentadilla", header.binding.tvWorkoutDetailsTitle.text.toString())
        // Clicking the preview frame starts loading the video. The shadow WebView records the last
        // URL asked for, with no network involved.
        header.binding.playerComponent.previewFrame.performClick()
        assertEquals("https://www.youtube.com/embed/fitnessone-sentadilla", shadowOf(header.binding.playerComponent.webView).lastLoadedUrl)
    }

    @Test
    fun theExecutionTypeIsChangedAndTheSetsStay() {
        val screen = openSquat()
        val header = screen.detailBinding!!.serieInfoHolder!!
        header.binding.ivEditExecutionType.performClick()
        Launcher.settle(300)
        // The picker is found by the tag it is shown with in the details fragment's child manager,
        // so it must be open after the settle.
        val picker = screen.childFragmentManager.findFragmentByTag("TAG_SINGLE_SELECTOR_ACTIVITY") as SingleSelectorDialogFragment
        assertEquals(listOf("Normal", "Superserie", "Drop set"), picker.options)
        // Index 1 is the second of the three options; the listener is called directly instead of
        // clicking a row.
        picker.listener!!.onItemSelected(1)
        Launcher.settle(1500)
        assertEquals("Superserie", header.binding.tvExecutionType.text.toString())
        assertEquals(2, squat().get("idExecutionExercise").asInt)
        assertEquals(3, squat().getAsJsonArray("series").size())
    }

    @Test
    fun anExerciseNotDoneYetShowsItsPlannedSets() {
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val screen = TrainingScreens.openExercise(training, workout, 2) // session 3's leg press (90010): 3 sets of 12 at 80 kg planned
        assertEquals("Prensa de piernas", screen.detailBinding!!.serieInfoHolder!!.binding.tvWorkoutDetailsTitle.text.toString())
        val list = screen.binding.recyclerWorkoutDetails
        // Rows 1 to 3, after the header at 0, are each a set row, one per planned set.
        assertTrue((1..3).all { TrainingScreens.row(list, it) is TrainingSeriesViewHolder })
        val sets = screen.detailBinding!!.braroViaData!!.memberWorkoutDetails
        // The planned sets come from the binding's data, with repetitions held as text and weight
        // as a number.
        assertEquals(listOf(Triple(1, "12", 80.0), Triple(2, "12", 80.0), Triple(3, "12", 80.0)), sets.map { Triple(it.numberSeries, it.numberRepetition, it.weight) })
    }
}
