package questionnaires

import app.questionnaires.viewmodel.QuestionnaireFormViewModel
import app.questionnaires.viewmodel.SelectQuestionnairesViewModel
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val given = list.questionnairesState.value!!.single()
        assertEquals("Hábitos", given.name)
        assertNull(given.completedOn)

        val form = viewModel<QuestionnaireFormViewModel>()
        form.requestQuestionnaire(given.idQuestionnaire, !given.completedOn.isNullOrEmpty())
        Launcher.settle(1500)
        val (days, comment) = form.formResult.value!!.pages[0].questions
        // As the radio and text holders leave them: the chosen option; the text as the comment.
        days.result = arrayListOf(FormMapper.FormResponse(days.options[1].idOption))
        comment.result = arrayListOf(FormMapper.FormResponse(comment = FormMapper.CommentResponse("Sin lesiones")))
        form.sendForm()
        Launcher.settle(1500)
        assertEquals(true, form.submitResult.value)
        val mine = backend.member("ana@fitnessone.test").getAsJsonArray("questionnaires")[0].asJsonObject
        val responses = mine.getAsJsonArray("responses").map { it.asJsonObject }
        assertEquals(112, responses[0].get("idOption").asInt)
        assertEquals("Sin lesiones", responses[1].getAsJsonObject("comment").get("text").asString)
        assertFalse(mine.get("completedOn").isJsonNull)

        // Reopened as the list opens a completed one: with its answers, to be updated.
        form.requestQuestionnaire(given.idQuestionnaire, true)
        Launcher.settle(1500)
        assertEquals(listOf(112), form.formResult.value!!.pages[0].questions[0].result!!.map { it.idOption })
        assertEquals(70, form.currentPage)
    }
}
