/*
 * Checks the diary's poll flows against the member record in backend. Answering or skipping a poll
 * must add it to pollsDone, and turning polls off must write wantPolls false both on the member
 * and in SettingsPreferences. The first two tests drive PollsViewModel from Koin right after
 * activePolls loads the current poll. The third opens HomeActivity, finds the poll dialog the
 * diary shows, skips it, then presses the button of the follow-up dialog.
 */
package polls

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ResultScreenFragment
import app.preferences.SettingsPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.diary.ui.MainDiaryFragment
import garrorio.PollDialogFragment
import org.junit.Assert.assertTrue
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import diary.viewmodels.PollsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.BackendTest
import start.Launcher

/** The diary's polls (answer, skip, no more polls), through the view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PollsTest : BackendTest() {

    private val email = "ana@fitnessone.test"

    private fun member() = backend.member(email)

    /** Opens the session and asks for the active polls, as the diary does when the member wants polls. */
    private fun activePolls(): PollsViewModel {
        Launcher.openWithSession(backend, email)
        val viewModel = GlobalContext.get().get<PollsViewModel>()
        viewModel.requestSearchPollActive()
        Launcher.settle(1500)
        return viewModel
    }

    @Test
    fun theActivePollIsAnswered() {
        val viewModel = activePolls()
        // The current poll must exist and be poll 1. Answering it must leave noMorePolls true, so
        // it is expected to be the only active poll.
        val poll = viewModel.currentPoll.value!!
        assertEquals(1, poll.idPoll)
        val question = poll.questions[0]
        // As the rating dialog sends it: the first question, the chosen answer, no text.
        viewModel.answerPoll(ParamsAnswerPoll(poll.idPoll, arrayListOf(QuestionAndAnswer("", question.answers[0].idAnswer, question.idQuestion))))
        Launcher.settle(1500)
        assertEquals(true, viewModel.noMorePolls.value)
        // single fails unless exactly one answer was stored. Its idPoll and first idAnswer must
        // both be 1, and pollsDone must list only poll 1.
        val answer = member().getAsJsonArray("pollAnswers").single().asJsonObject
        assertEquals(1, answer.get("idPoll").asInt)
        assertEquals(1, answer.getAsJsonArray("questionAndAnswer")[0].asJsonObject.get("idAnswer").asInt)
        assertEquals(listOf(1), member().getAsJsonArray("pollsDone").map { it.asInt })
    }

    @Test
    fun aPollIsSkippedThenPollsAreTurnedOff() {
        val viewModel = activePolls()
        // Skipping also adds the poll to pollsDone and sets noMorePolls, just as answering does.
        viewModel.skipPoll(viewModel.currentPoll.value!!.idPoll)
        Launcher.settle(1500)
        assertEquals(true, viewModel.noMorePolls.value)
        assertEquals(listOf(1), member().getAsJsonArray("pollsDone").map { it.asInt })

        // Turning polls off must be stored on the member and in local settings. getBoolean's
        // default of true makes the local check fail if the key was never written.
        viewModel.requestChangeWantPolls(false)
        Launcher.settle(1500)
        assertEquals(true, viewModel.wantPollsUpdated.value)
        assertFalse(member().getAsJsonObject("settings").getAsJsonObject("memberPermission").get("wantPolls").asBoolean)
        val settings = SettingsPreferences(RuntimeEnvironment.getApplication())
        assertFalse(settings.preferences.getBoolean(settings.wantPollsKey, true))
    }

    @Test
    fun theDiarysClassPollIsSkippedAndPollsAreTurnedOffFromTheDiary() {
        backend.center(1).remove("ads")
        val home = Launcher.openHome(backend, email).get()
        val diary = (Launcher.inTab(home, R.id.diary_nav_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as MainDiaryFragment
        // The class poll is found by its tag among the diary's child fragments; the cast fails the
        // test if it is not shown.
        val poll = diary.childFragmentManager.findFragmentByTag("TODAY_CLASS_OR_ATTENTION_RECEIVED_POLL") as PollDialogFragment
        // The class's hours in the center's zone (Madrid, an hour ahead of UTC in December).
        assertTrue(Launcher.visibleTexts(poll.requireView()).toString(), Launcher.visibleTexts(poll.requireView()).containsAll(listOf("Yoga", "10:00 - 11:00", "Sala 1")))
        // Skipping from the dialog must record poll 1 in pollsDone. After that, the diary shows
        // the WANT_POLLS_DIALOG question used next.
        poll.binding.tvDiaryDialogWithDetailsSkipPoll.performClick()
        Launcher.settle(1500)
        assertEquals(listOf(1), member().getAsJsonArray("pollsDone").map { it.asInt })

        val question = diary.childFragmentManager.findFragmentByTag("WANT_POLLS_DIALOG") as ResultScreenFragment
        // The dialog's item_button_text_button turns polls off. Afterwards the loading frame must
        // be hidden and the diary list must hold 7 items.
        question.requireView().findViewById<View>(R.id.item_button_text_button)!!.performClick()
        Launcher.settle(1500)
        assertFalse(member().getAsJsonObject("settings").getAsJsonObject("memberPermission").get("wantPolls").asBoolean)
        assertFalse(diary.binding.frameLoading.isShown)
        assertEquals(7, diary.binding.recyclerView.adapter!!.itemCount)
    }
}
