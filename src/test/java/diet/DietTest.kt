/*
 * Drives the diet feature against the back end that BackendTest supplies as backend. The first two
 * tests call the view models directly. One accepts the terms and generates a diet. The other seeds
 * a generated diet, ticks a meal and swaps it. The third test reaches the same steps through the
 * screens, starting from a card in the diary feed. Each step waits with Launcher.settle for the
 * asynchronous work, then reads the member's JSON record to see what was stored. Meal state lives
 * in the member's dietDays object, keyed by the day's date and the diet id joined by a slash.
 */
package diet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.format.TimeUtils
import com.proyecto.fitnessone.R
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.activities.DietActivity
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import com.zalnerix.diet.ui.fragments.GenerateDietFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import diet3.DietLOPDViewModel
import diet3.DietViewModel
import diet3.GenerateDietViewModel
import diet3.acceptLOPD
import diet3.changeIntake
import diet3.validateIntakeContinuation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.BackendTest
import start.Launcher

/** The diet: its terms and generating one; a day's meals marked eaten and swapped, through the view models as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class DietTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    /**
     * A function rather than a stored value, so every assertion looks the member up again and
     * reads the record as the back end holds it at that moment.
     */
    private fun member() = backend.member(email)

    @Test
    fun theTermsAreAcceptedThenADietGenerated() {
        Launcher.openWithSession(backend, email)
        val diet = viewModel<DietViewModel>()
        diet.getMemberDietDay(TimeUtils.todayDate(), true, null)
        // The day's request runs asynchronously, so its result is only readable after this wait.
        Launcher.settle(2000)
        // The test checks the refusal first, as the precondition that the following steps clear.
        assertEquals(true, diet.restrictedAccess.value) // 6006: the diet's terms are not accepted yet

        val terms = viewModel<DietLOPDViewModel>()
        // acceptLOPD is a suspending extension, so runBlocking waits for it before either the view
        // model's flag or the stored record is read.
        runBlocking { terms.acceptLOPD() }
        assertEquals(true, terms.lopdAccepted.value)
        assertTrue(member().get("dietTermsAccepted").asBoolean)

        val generate = viewModel<GenerateDietViewModel>()
        // As GenerateDietFragment fills it from Ana's data: the birth date in her date format (dd/MM/yyyy), her gender 0-based (1, female), the other choices 1-based
        generate.generateDiet(GenerateDiet(1, "12/03/1994", 165, 59.0, 2, 1, 3))
        // Generation is asynchronous like the day's request, so the state is read only after the
        // wait.
        Launcher.settle(2000)
        // Compared with assertEquals, so the check relies on StateGenerationDiet's own equality.
        assertEquals(StateGenerationDiet(true), generate.generateDietState.value)
        // Generation stores two diet ids, one for rest days and one for workout days, and both are
        // checked as a single pair.
        assertEquals(1011 to 1012, member().getAsJsonObject("diet").let { it.get("idDietRest").asInt to it.get("idDietWorkout").asInt })
    }

    @Test
    fun aMealOfTheDayIsMarkedEatenAndAnotherSwapped() {
        // Writes the outcome of the first test straight into the record, so this test skips both
        // the terms and generation; the empty dietDays means no meal is eaten or swapped yet.
        member().apply { // a diet generated after the terms, as the stand-in keeps it
            addProperty("dietTermsAccepted", true)
            // The ids match those the first test expects generation to produce, and the workout id
            // 1012 reappears in the state key below.
            add("diet", JsonParser.parseString("""{"caloriesObjetive":2000,"idDietRest":1011,"idDietWorkout":1012,"idMemberDiet":101}"""))
            add("dietDays", JsonObject())
        }
        Launcher.openWithSession(backend, email)
        val viewModel = viewModel<DietViewModel>()
        val today = TimeUtils.todayDate()
        viewModel.getMemberDietDay(today, true, null)
        Launcher.settle(2000)
        // The workout-day menu is the one whose diet id, 1012, keys the meal state read below.
        val trainingDay = viewModel.dietData.value!!.menuDiet!!.workoutDiet
        // The seeded objective is 2000, yet the workout day is expected to target 2200 with four
        // meals.
        assertEquals(2200.0 to 4, trainingDay.kcalsObjetive to trainingDay.intakes.size)
        // Each meal's idIntake is its type, as DietIntakeType numbers them: breakfast, lunch, snack, dinner
        assertEquals(listOf(1, 3, 4, 6), trainingDay.intakes.map { it.idIntake })
        // Kept so the swap can be shown to have changed the meal.
        val breakfast = trainingDay.intakes[0].name
        // Re-reads the record on each call, under the key of today's date followed by 1012.
        val state = { member().getAsJsonObject("dietDays").getAsJsonObject("$today/1012") }

        // The training-day tab's first meal ticked, then swapped
        runBlocking { validateIntakeContinuation(viewModel, 0, true, true) }
        // The result pairs success with the position that was changed.
        assertEquals(true to 0, viewModel.intakeChangeResult.value)
        // The eaten list stores meal types, not positions: position 0 holds type 1, so 1 is
        // stored.
        assertEquals(listOf(1), state().getAsJsonArray("eaten").map { it.asInt })
        runBlocking { viewModel.changeIntake(0, true) }
        // The second element of intakeSelection is the replacement meal.
        val swapped = viewModel.intakeSelection.value!!.second
        // The replacement keeps the type of the meal it replaces, so it is still 1, while its name
        // differs.
        assertEquals(1, swapped.idIntake)
        assertNotEquals(breakfast, swapped.name)
    }

    /**
     * Sized like a phone so the meal list is laid out with its rows bound;
     * findViewHolderForAdapterPosition returns null for rows that are not laid out.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the day's meals show below its summary and tabs
    fun aMemberWithoutADietAcceptsTheTermsGeneratesOneThenTicksAndSwapsMeals() {
        backend.center(1).remove("ads") // no advert or poll before the diary's feed
        backend.center(1).remove("polls")
        val home = Launcher.openHome(backend, email, R.id.action_diary).get()
        // The diary fragment is the current destination of the diary tab's navigation host.
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        val feed = diary.binding.recyclerView
        // A RecyclerView binds only the rows it lays out, so each position is scrolled to and
        // given time before its view is searched. firstNotNullOf throws if no row shows the text.
        val request = (0 until feed.adapter!!.itemCount).firstNotNullOf { position ->
            feed.scrollToPosition(position)
            Launcher.settle(300)
            feed.findViewHolderForAdapterPosition(position)?.itemView?.let { findText(it, "Request my diet") }
        }
        // Walks up from the text to its nearest CardView ancestor and clicks that. If no such
        // ancestor exists, the climb ends in a failed cast at the view root.
        var card: View = request
        while (card !is CardView) card = card.parent as View
        card.performClick() // "Request my diet"
        // Robolectric records the started intent without launching it, so the diet activity is
        // built here from that intent.
        val diet = Robolectric.buildActivity(DietActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(2000)
        // Resolved again on each call, because each navigation step replaces the current
        // destination.
        val screen = { (diet.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!! }
        (screen() as DietLOPDFragment).binding.btnDietLopdAccept.performClick()
        Launcher.settle(3000)
        // Accepting the terms on the terms screen is expected to move on to the generation form.
        assertTrue(member().get("dietTermsAccepted").asBoolean)
        // The gender field is prefilled from the member's data before the form is submitted.
        assertEquals(diet.getString(R.string.txt_female_gender), (screen() as GenerateDietFragment).binding.tvDietGenerateSpinnerGender.text.toString())
        (screen() as GenerateDietFragment).binding.btnDietGenerateDiet.performClick() // the form as Ana's data fills it
        Launcher.settle(3000)
        assertTrue(member().has("diet"))

        // Today's menu on the training-day tab: its first meal ticked eaten, the second swapped
        val dietId = member().getAsJsonObject("diet").get("idDietWorkout").asInt
        // The diet id is read from the record rather than fixed, because this test generates its
        // own diet.
        val state = { member().getAsJsonObject("dietDays").getAsJsonObject("${TimeUtils.todayDate()}/$dietId") }
        val meals = (screen() as DietFragment).binding.selectorContainer as RecyclerView
        // Uses !!, so the row at that position must already be bound.
        val row = { position: Int -> meals.findViewHolderForAdapterPosition(position)!!.itemView }
        row(0).findViewById<View>(R.id.switch_intake_menu_diet_validate)!!.performClick()
        Launcher.settle(2000)
        assertEquals(listOf(1), state().getAsJsonArray("eaten").map { it.asInt }) // the breakfast, by its type
        // The row's texts are captured before the swap for the comparison that follows.
        val second = Launcher.visibleTexts(row(1))
        // The row is tapped before its choose-other button is clicked.
        row(1).performClick()
        Launcher.settle(1000)
        row(1).findViewById<View>(R.id.btn_item_intake_menu_choose_other)!!.performClick()
        Launcher.settle(2000)
        // After the swap, the day's stored state holds four meals.
        assertEquals(4, state().getAsJsonArray("meals").size())
        assertNotEquals(second, Launcher.visibleTexts(row(1)))
        // Each meal titled by its type
        listOf(R.string.txt_breakfast, R.string.txt_lunch, R.string.txt_snack, R.string.txt_dinner).forEachIndexed { position, title ->
            meals.scrollToPosition(position)
            // Each position is scrolled to and settled so that row() finds it bound; the
            // assertion's message lists the texts the row showed.
            Launcher.settle(300)
            assertTrue(Launcher.visibleTexts(row(position)).toString(), diet.getString(title) in Launcher.visibleTexts(row(position)))
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly
     * and that isShown, which requires the view and all its ancestors to be visible. Returns null
     * when no view matches.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
