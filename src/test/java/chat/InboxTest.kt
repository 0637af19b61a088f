package chat

import chat.viewmodels.MyChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** The chat inbox, through its view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxTest : BackendTest() {

    @Test
    fun inboxListsTheMemberConversations() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val viewModel = GlobalContext.get().get<MyChatViewModel>()
        viewModel.initData()
        Launcher.settle(2000)
        val own = backend.center(1).getAsJsonArray("conversations").count { it.asJsonObject.get("idMember").asInt == 101 }
        assertEquals(own, viewModel.conversationsLiveData.value?.size)
    }
}
