package chat

import backend.BackendStub
import chat.viewmodels.MyChatViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Launcher

/** The chat inbox, through its view model as Koin builds it, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub()
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
        stopKoin()
    }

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
