package questionnaires

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RadioButton
import adapters.QuestionAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.questionnaires.viewmodel.QuestionnaireFormViewModel
import app.questionnaires.viewmodel.SelectQuestionnairesViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonArray
import com.proyecto.fitnessone.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.activities.QuestionnairesActivity
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.BackendTest
import start.Launcher

/** The member's questionnaires (list, fill in, save, reopen), through the view models as Koin builds them, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuestionnairesTest : BackendTest() {

    @Test
    fun aQuestionnaireIsFilledInSavedAndReopenedWithItsAnswers() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val list = viewModel<SelectQuestionnairesViewModel>()
        list.requestList()
        Launcher.settle(1500)
        // single() requires the member to have exactly one questionnaire.
        val given = list.questionnairesState.value!!.single()
        assertEquals("Hábitos", given.name)
        assertNull(given.completedOn)

        val form = viewModel<QuestionnaireFormViewModel>()
        // The second argument says whether the questionnaire is already completed. It is derived
        // from completedOn the same way for a fresh one (false here) and for a reopened one.
        form.requestQuestionnaire(given.idQuestionnaire, !given.completedOn.isNullOrEmpty())
        Launcher.settle(1500)
        // Destructuring takes the first two questions of page 0: an option question and a comment
        // question.
        val (days, comment) = form.formResult.value!!.pages[0].questions
        // As the radio and text holders leave them: the chosen option; the text as the comment.
        days.result = arrayListOf(FormMapper.FormResponse(days.options[1].idOption))
        comment.result = arrayListOf(FormMapper.FormResponse(comment = FormMapper.CommentResponse("Sin lesiones")))
        form.sendForm()
        Launcher.settle(1500)
        assertEquals(true, form.submitResult.value)
        val mine = backend.member("ana@fitnessone.test").getAsJsonArray("questionnaires")[0].asJsonObject
        val responses = mine.getAsJsonArray("responses").map { it.asJsonObject }
        // The stored option id must be the id of options[1], chosen above.
        assertEquals(112, responses[0].get("idOption").asInt)
        assertEquals("Sin lesiones", responses[1].getAsJsonObject("comment").get("text").asString)
        // Sending marks the questionnaire as completed.
        assertFalse(mine.get("completedOn").isJsonNull)

        // Reopened as the list opens a completed one: with its answers, to be updated.
        form.requestQuestionnaire(given.idQuestionnaire, true)
        Launcher.settle(1500)
        // The reloaded form carries the saved answer back as the first question's result.
        assertEquals(listOf(112), form.formResult.value!!.pages[0].questions[0].result!!.map { it.idOption })
        assertEquals(70, form.currentPage)
    }

    /**
     * A depth-first, pre-order search that includes the root itself, so matches come back in
     * layout order.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), type) } else emptyList())

    @Test
    fun aFreeTextQuestionIsAnsweredFromTheCentersMenu() {
        // A center without highlighted options shows its menu as the secondary list.
        backend.center(1).getAsJsonObject("optionsMenu").add("highlightMenuOptions", JsonArray())
        // Opens home on the center tab.
        val home = Launcher.openHome(backend, "ana@fitnessone.test", R.id.action_center).get()
        val center = (Launcher.inTab(home, R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainCenterFragment
        val list: ListView = center.binding.itemsOptionMainCenter
        // first() throws if the menu has no entry with that text, which fails the test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Cuestionarios" }
        // performItemClick needs the row view, so one is built from the adapter for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        val activity = Robolectric.buildActivity(QuestionnairesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Launcher.settle(1500)
        // The questionnaires activity holds a single fragment, its navigation host.
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        val select = host.childFragmentManager.primaryNavigationFragment as SelectQuestionnairesFragment
        // Tapping the first row opens that questionnaire's form in the same host.
        select.binding.label.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Launcher.settle(1500)

        val form = host.childFragmentManager.primaryNavigationFragment as QuestionnaireFragment
        // Choosing the "3-4" option answers the first question, as a user's tap would.
        find(form.requireView(), RadioButton::class.java).first { it.text == "3-4" }.performClick()
        val questions = find(form.requireView(), RecyclerView::class.java).single { it.adapter is QuestionAdapter }
        // The text question is the second item. Scrolling to it and settling makes the list bind
        // its holder, so its text field exists.
        questions.scrollToPosition(1)
        Launcher.settle(300)
        // single() also confirms that only one text field is bound at this point.
        val text = find(form.requireView(), TextInputEditText::class.java).single()
        assertEquals("Lesiones, horarios...", text.hint.toString())
        text.setText("Sin lesiones")
        // Gives the holder time to copy the typed text into the question's result before sending.
        Launcher.settle(500)
        // The toolbar's right button sends the form.
        form.binding.contentQuestionnaire.toolbarComponent.toolbarBinding.buttonRight.performClick()
        Launcher.settle(1500)
        val responses = backend.member("ana@fitnessone.test").getAsJsonArray("questionnaires")[0].asJsonObject.getAsJsonArray("responses")
        // The comment is found by its option id rather than by position. Responses with a null or
        // missing idOption are skipped.
        assertEquals("Sin lesiones", responses.map { it.asJsonObject }.single { it.get("idOption")?.takeIf { o -> !o.isJsonNull }?.asInt == 121 }.getAsJsonObject("comment").get("text").asString)
    }
}
