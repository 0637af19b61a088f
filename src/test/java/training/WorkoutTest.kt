/*
 * Checks a session's workout and the changes made to it: marking done, skipping with a reason,
 * deleting, finishing, adding and replacing exercises. Some tests take the view models from Koin's
 * GlobalContext after Launcher.openWithSession and call them directly. Others tap through the
 * screens, building each next activity with Robolectric from the intent the previous one started.
 * Every result is read back from the back end through plan() and detail(). The tests index into
 * the order that openSession() asserts: position 1 is the leg press 90010 and position 2 the flyes
 * 90011. Added entries are found by taking week 1, day 3 and dropping the session's four existing
 * exercises.
 */
package training

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ResultScreenFragment
import app.binding2.BookingFavoritesBinding
import app.training.adapter.ActivityFilterHolder
import app.training.adapter.BoundViewHolder
import app.training.adapter.ExerciseCompactViewHolder
import app.training.adapter.ExerciseViewHolder
import app.training.adapter.SelectableItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.training.trainingsession.activity.AddOrReplaceExerciseActivity
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceActivityDetailFragment
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher
import workout.viewmodel.AddElementsJob
import workout.viewmodel.AddOrReplaceExerciseDetailViewModel
import workout.viewmodel.AddOrReplaceExerciseViewModel
import workout.viewmodel.ReplaceExerciseJob
import workout.viewmodel.WorkoutViewModel

/** A session's workout and its jobs (done, skipped, deleted, finished, added to, replaced), through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class WorkoutTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /**
     * The member's first workout, looked up again on each call so it reflects the requests made so
     * far.
     */
    private fun plan() = backend.member(email).getAsJsonArray("workouts")[0].asJsonObject

    /**
     * Finds an exercise entry by its idExerciseDetail. It gives null when none matches, which the
     * delete and removal checks rely on.
     */
    private fun detail(id: Long) = plan().getAsJsonArray("exercises").map { it.asJsonObject }.firstOrNull { it.get("idExerciseDetail").asLong == id }

    /** Session 3 (week 1, day 3) as WorkoutFragment.onResume loads it: warm-up, main part, calm-down. */
    private fun openSession(): WorkoutViewModel {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<WorkoutViewModel>()
        // Per the doc comment above, 1 and 3 are the week and the day of session 3.
        viewModel.loadSessionWorkout(1, 3)
        Launcher.settle(2000)
        // Pins the order the tests below index into: 90009, 90010, 90011, 90012.
        assertEquals(listOf(90009L, 90010L, 90011L, 90012L), viewModel.exercises.value?.map { it.idExerciseDetail })
        return viewModel
    }

    @Test
    fun aSessionsWorkoutLoadsAndAnExerciseIsMarkedDone() {
        val viewModel = openSession()
        viewModel.validateExercise(viewModel.exercises.value!![0])
        Launcher.settle(2000)
        // The exercise to validate comes back with its id and isCompleted set.
        assertEquals(90009L to true, viewModel.exerciseToValidate.value?.let { it.idExerciseDetail to it.isCompleted })
        assertTrue(detail(90009)!!.get("isCompleted").asBoolean)
        // The third entry of sessions is session 3. Validating one exercise leaves its
        // dateCompleted null, since the others remain.
        assertTrue(plan().getAsJsonArray("sessions")[2].asJsonObject.get("dateCompleted").isJsonNull)
    }

    @Test
    fun anExerciseIsSkippedWithAReasonAndAnotherDeleted() {
        val viewModel = openSession()
        val (legPress, flyes) = viewModel.exercises.value!!.let { it[1] to it[2] }
        // The dialog's second reason (choice 1), sent shifted by one
        viewModel.cancelExercise(legPress.idWorkoutHeader, legPress.idExerciseDetail, 1 + 1, 1, 3)
        Launcher.settle(3000)
        // The reason is stored as the string "2", both in the view model's list and in the plan.
        assertEquals("2", viewModel.exercises.value?.firstOrNull { it.idExerciseDetail == 90010L }?.reasonCancelation)
        assertEquals("2", detail(90010)!!.get("reasonCancelation").asString)

        viewModel.deleteExercise(flyes)
        Launcher.settle(2000)
        // The deleted exercise is echoed through editSeriesResult, and detail() then finds no
        // entry with its id.
        assertEquals(flyes, viewModel.editSeriesResult.value)
        assertNull(detail(90011))
    }

    @Test
    fun finishingTheWorkoutValidatesWhatIsLeftAndClosesTheSession() {
        val viewModel = openSession()
        // The leg press skipped first, with the dialog's second reason
        val legPress = viewModel.exercises.value!![1]
        viewModel.cancelExercise(legPress.idWorkoutHeader, legPress.idExerciseDetail, 1 + 1, 1, 3)
        Launcher.settle(3000)
        // "Validate all" in the pending-exercises dialog, then the effort felt: the skipped one stays skipped
        viewModel.finishedWorkout(true, Satisfaction.FINE.id)
        Launcher.settle(2000)
        assertEquals(200, viewModel.validationState.value)
        // The three exercises not skipped are completed by "validate all", while the skipped one
        // keeps isCompleted false.
        assertTrue(listOf(90009L, 90011L, 90012L).all { detail(it)!!.get("isCompleted").asBoolean })
        assertFalse(detail(90010)!!.get("isCompleted").asBoolean)
        // Finishing sets the session's dateCompleted, unlike validating a single exercise above.
        assertFalse(plan().getAsJsonArray("sessions")[2].asJsonObject.get("dateCompleted").isJsonNull)
        // The satisfaction passed to finishedWorkout is recorded on the session's last exercise.
        assertEquals(Satisfaction.FINE.id, detail(90012)!!.get("satisfaction").asInt)
    }

    @Test
    fun anExerciseIsSkippedWithAReasonFromItsScreen() {
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val screen = TrainingScreens.openExercise(training, workout, 2) // the leg press (90010)
        val details = screen.requireActivity()
        // A lambda so that the same skip through the screen can be run twice, once failing and
        // once succeeding.
        val skip = {
            screen.binding.contentView.btnCanceled.performClick()
            Launcher.settle(300)
            val reasons = screen.childFragmentManager.findFragmentByTag("CANCEL_EXERCISE_DIALOG") as ResultScreenFragment
            reasons.requireView().findViewById<Button>(R.id.item_triple_button_text_button_middle)!!.performClick() // the second reason, sent as 2
            Launcher.settle(2000)
        }
        // Gone from the plan meanwhile: the skip fails, and the loading dialog goes with its error
        val legPress = detail(90010)!!
        // The same JsonObject is removed and later re-added. It returns at the end of the
        // exercises array, which detail() tolerates because it matches by id.
        plan().getAsJsonArray("exercises").remove(legPress)
        skip()
        // After the failure no loading dialog remains and the details activity stays open.
        assertNull(screen.childFragmentManager.findFragmentByTag("LOADING_DIALOG"))
        assertFalse(details.isFinishing)

        plan().getAsJsonArray("exercises").add(legPress)
        skip()
        assertEquals("2", detail(90010)!!.get("reasonCancelation").asString)
        // After a successful skip the details activity finishes.
        assertTrue(details.isFinishing) // back to the workout
    }

    /** Session 3's workout, then its add button (under the list): the add screen. */
    private fun openAddScreen(): AddOrReplaceExerciseFragment {
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val rows = workout.binding.recyclerWorkout as RecyclerView
        // The add button sits in the workout list's last row.
        Launcher.tap((TrainingScreens.row(rows, rows.adapter!!.itemCount - 1) as BoundViewHolder).binding.actionView as FloatingActionButton, 2000)
        val add = Robolectric.buildActivity(AddOrReplaceExerciseActivity::class.java, shadowOf(training).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        return (add.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment as AddOrReplaceExerciseFragment
    }

    /** The titles of the add/replace list's rows (under its filters). */
    private fun titles(rows: RecyclerView) = (1 until rows.adapter!!.itemCount).map { ((TrainingScreens.row(rows, it) as SelectableItemViewHolder).binding.titleText as TextView).text.toString() }

    @Test
    fun theAddScreensTypesListTheirExercises() {
        val screen = openAddScreen()
        val rows = screen.binding.recyclerAddReplaceExercise
        // The add screen opens on the exercise catalog. The cardio and mobility filter buttons
        // below each swap in their own list.
        assertEquals(listOf("Sentadilla", "Prensa de piernas", "Press de banca", "Aperturas con mancuernas", "Remo con mancuerna", "Jalón al pecho"), titles(rows))
        val filters = (TrainingScreens.row(rows, 0) as ActivityFilterHolder).bindingView
        Launcher.tap(filters.btnFilterCardio.findViewById<View>(R.id.btn_selector_custom)!!, 2000)
        assertEquals(listOf("Cinta de correr", "Bicicleta estática"), titles(rows))
        Launcher.tap(filters.btnFilterMovility.findViewById<View>(R.id.btn_selector_custom)!!, 2000)
        assertEquals(listOf("Estiramientos generales"), titles(rows))
    }

    @Test
    fun aClassIsAddedFromItsScreen() {
        val screen = openAddScreen()
        val rows = screen.binding.recyclerAddReplaceExercise
        Launcher.tap((TrainingScreens.row(rows, 0) as ActivityFilterHolder).bindingView.btnFilterActivity.findViewById<View>(R.id.btn_selector_custom)!!, 2000)
        // Switching on a class's row opens its detail screen within the same navigation host,
        // which is why it is read as the host's primary fragment.
        Launcher.tap((1 until rows.adapter!!.itemCount).map { TrainingScreens.row(rows, it) as SelectableItemViewHolder }.first { (it.binding.titleText as TextView).text == "Spinning" }.binding.labelView as SwitchCompat, 2000)
        val spinning = (screen.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as AddOrReplaceActivityDetailFragment
        Launcher.tap(spinning.binding.btnAddOrReplace, 2000)
        // drop(4) skips the session's four existing exercises, leaving only what was just added.
        val added = plan().getAsJsonArray("exercises").map { it.asJsonObject }.filter { it.get("numberWeek").asInt == 1 && it.get("numberDay").asInt == 3 }.drop(4)
        // The added class entry has idExercise 0 and idActivity 2.
        assertEquals(listOf(0 to 2), added.map { it.get("idExercise").asInt to it.get("idActivity").asInt })
    }

    @Test
    fun anExerciseIsAddedFromTheSessionsAddButton() {
        val screen = openAddScreen()
        val first = TrainingScreens.row(screen.binding.recyclerAddReplaceExercise, 1) as SelectableItemViewHolder // the catalog's first exercise, under the filters
        val title = (first.binding.titleText as TextView).text.toString()
        (first.binding.labelView as SwitchCompat).performClick()
        screen.binding.btnAddOrReplace.performClick()
        Launcher.settle(2000)
        // The catalog id is found from the title shown in row 1, so the test does not depend on
        // which exercise the catalog lists first.
        val catalogId = backend.center(1).getAsJsonArray("exercises").map { it.asJsonObject }.first { it.get("title").asString == title }.get("id").asInt
        val added = plan().getAsJsonArray("exercises").map { it.asJsonObject }.filter { it.get("numberWeek").asInt == 1 && it.get("numberDay").asInt == 3 }.drop(4)
        assertEquals(listOf(catalogId), added.map { it.get("idExercise").asInt })
    }

    @Test
    fun anExerciseThenAClassAndASportAreAddedToTheSession() {
        // The workout header of session 3, taken from the loaded session.
        val header = openSession().workoutSession!!.idWorkoutHeader
        val elements = ElementsToAddOrReplace()
        // Built with this ElementsToAddOrReplace, so the selections the test adds to it are the
        // ones AddElementsJob sends.
        val viewModel = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(elements) }
        // The add screen opens on exercises (filter type 5, no muscle group, no text)
        viewModel.findExercise(elements.filterExerciseControl.filterType, elements.filterExerciseControl.subFilterId, null)
        Launcher.settle(2000)
        elements.elementsSelectedToAddOrReplace.exercisesSelected.add(viewModel.elementsLiveData.value!!.exerciseList.first { it.title == "Sentadilla" })
        // runBlocking returns only after run() completes, so replaceSuccess can be checked
        // straight away.
        runBlocking { AddElementsJob(viewModel, header, 1, 3).run() }
        assertEquals(true, viewModel.replaceSuccess.value)

        // The filter switched to classes and sports (onFilterValueChanged with type 0, sub-filter -1)
        elements.filterExerciseControl.filterType = 0
        viewModel.findActivitiesAndSports(-1, "")
        Launcher.settle(2000)
        // The activities and sports lists are filled by the findActivitiesAndSports call above.
        elements.elementsSelectedToAddOrReplace.activitiesSelected.add(elements.activitiesAndSports.activities.first { it.name == "Yoga" })
        elements.elementsSelectedToAddOrReplace.sportsSelected.add(elements.activitiesAndSports.sports.first { it.name == "Pádel" })
        runBlocking { AddElementsJob(viewModel, header, 1, 3).run() }
        assertEquals(true, viewModel.replaceSuccess.value)
        val added = plan().getAsJsonArray("exercises").map { it.asJsonObject }.filter { it.get("numberWeek").asInt == 1 && it.get("numberDay").asInt == 3 }.drop(4)
        // The first triple comes from the first job's exercise. The other two come from the second
        // job's class and sport, each carrying a non-zero id only in its own field.
        assertEquals(listOf(Triple(201, 0, 0), Triple(0, 0, 1), Triple(0, 1, 0)), added.map { Triple(it.get("idExercise").asInt, it.get("idActivity").asInt, it.get("idSport").asInt) })
    }

    @Test
    fun anExerciseIsReplacedFromItsMenu() {
        val (training, workout) = TrainingScreens.openSession(backend, email, 3)
        val flyes = TrainingScreens.row(workout.binding.recyclerWorkout as RecyclerView, 3) as ExerciseCompactViewHolder
        ((flyes.binding.actionItem as BookingFavoritesBinding).messageView as MaterialCardView).performClick() // its "..." menu
        // The menu is a popup window, so its content view is searched depth-first for the first
        // ListView it contains.
        fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.performItemClick(null, 0, 0) // "Replace"
        val replace = Robolectric.buildActivity(AddOrReplaceExerciseActivity::class.java, shadowOf(training).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        val screen = (replace.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment as AddOrReplaceExerciseFragment
        val rows = screen.binding.recyclerAddReplaceExercise // the chest exercises, under the filters
        // The replace screen opens already filtered to the replaced exercise's muscle group.
        assertEquals(screen.getString(R.string.txt_training_muscle_chest), (TrainingScreens.row(rows, 0) as ActivityFilterHolder).bindingView.tvShowingExercises.text.toString())
        assertEquals(listOf("Press de banca", "Aperturas con mancuernas"), titles(rows))
        val bench = (1 until rows.adapter!!.itemCount).map { TrainingScreens.row(rows, it) as SelectableItemViewHolder }.first { (it.binding.titleText as TextView).text == "Press de banca" }
        (bench.binding.labelView as SwitchCompat).performClick()
        screen.binding.btnAddOrReplace.performClick()
        Launcher.settle(2000)
        // The flyes entry keeps its detail id 90011 but now points to the chosen catalog exercise.
        assertEquals(211, detail(90011)!!.get("idExercise").asInt)
    }

    @Test
    fun aCircuitExercisesLabelShowsItsLaps() {
        // The circuit fields are set on the back end's entry before the session opens, so the list
        // is built with them.
        detail(90011)!!.apply { addProperty("isCircuit", true); addProperty("idCircuit", 1); addProperty("circuitLaps", 4) } // the flyes, which the list then shows second
        val (_, workout) = TrainingScreens.openSession(backend, email, 3)
        val label = (TrainingScreens.row(workout.binding.recyclerWorkout as RecyclerView, 2) as ExerciseViewHolder).binding.ivCenterPhotoOption as TextView
        assertTrue(label.isShown)
        // The label's lap count comes from circuitLaps, set to 4 above.
        assertEquals("Circuit: 4 laps", label.text.toString())
    }

    @Test
    fun anExerciseIsReplacedByAnother() {
        val legPress = openSession().exercises.value!![1]
        val viewModel = GlobalContext.get().get<AddOrReplaceExerciseDetailViewModel>()
        // The exercise detail screen's replace button, with the chosen exercise (Sentadilla, 201)
        runBlocking { ReplaceExerciseJob(viewModel, legPress, 201).run() }
        assertEquals(true, viewModel.resultLiveData.value)
        assertEquals(201, detail(90010)!!.get("idExercise").asInt)
        assertEquals(202, detail(90022)!!.get("idExercise").asInt) // not replaceAll: week 2's leg press stays
    }
}
