package training

import android.content.Intent
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.calendar.exercisedetails.CalendarViewModel
import app.callbacks.NavToCalendarDetails
import app.dialog.ResultScreenFragment
import com.proyecto.fitnessone.R
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher
import java.util.Calendar

/** A calendar entry's session opened from the training calendar, and one of its exercises skipped with a reason. */
@RunWith(RobolectricTestRunner::class)
class CalendarSessionTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    @Test
    fun aCalendarSessionOpensAndAnExerciseIsSkippedWithAReason() {
        Launcher.openWithSession(backend, email)
        val calendar = viewModel<CalendarViewModel>()
        // The month is loaded and settled before the day is searched, and that day's result is
        // then expected to hold exactly one log.
        calendar.loadWorkoutsCalendar(Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 15) })
        Launcher.settle(3000)
        calendar.searchCalendarLogsInDay("2026-12-02")
        Launcher.settle(500)
        val log = calendar.searchResults.value!!.second.single()
        // The profile's calendar row click (onWorkoutClicked): type 1 with the session and its images
        val directions = NavToCalendarDetails(1, log.session, null, log.urlSession, log.urlSessionBackground)
        // The directions' arguments become the intent's extras, the same bundle the navigation
        // call carries.
        val intent = Intent(RuntimeEnvironment.getApplication(), CalendarDetailsActivity::class.java).putExtras(directions.arguments)
        val activity = Robolectric.buildActivity(CalendarDetailsActivity::class.java, intent).setup().get()
        Launcher.settle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as CalendarExerciseListDetailsFragment
        // These are the session's four exercises in order; index 2 below is the third, detail
        // 90003.
        assertEquals(listOf(90001L, 90002L, 90003L, 90004L), screen.exerciseAdapter.exercises.map { it.idExerciseDetail })

        // Skipping the bench press: the reasons dialog's second answer ("I don't understand it"), sent as 2
        screen.onExerciseReplaced(screen.exerciseAdapter.exercises[2])
        Launcher.settle(300)
        val reasons = screen.childFragmentManager.findFragmentByTag("CANCEL_EXERCISE_DIALOG") as ResultScreenFragment
        // The middle one of the dialog's three buttons is the second answer, which maps to the
        // reason code 2 checked below.
        reasons.requireView().findViewById<Button>(R.id.item_triple_button_text_button_middle)!!.performClick()
        Launcher.settle(2500)
        val bench = backend.member(email).getAsJsonArray("workouts")[0].asJsonObject.getAsJsonArray("exercises")
            .map { it.asJsonObject }.first { it.get("idExerciseDetail").asLong == 90003L }
        assertEquals("2", bench.get("reasonCancelation").asString)
        // The adapter's copy of the exercise also gets a cancellation date, so the list reflects
        // the skip without reloading.
        assertNotNull(screen.exerciseAdapter.exercises[2].dateCancelation)
    }
}
