/*
 * Loads a conversation through its Koin-built view model, sends a message, then reloads the
 * conversation to check that the back end kept the message. Each step is read after the
 * Launcher.settle call that follows it.
 */
package chat

import chat.viewmodels.ConversationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import start.BackendTest
import start.Launcher

/** Reading a conversation and sending a message in it, kept by the back end, through its view model as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : BackendTest() {

    @Test
    fun messagesLoadAndASentOneArrives() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        // The same conversation id goes both to Koin as a parameter and to getLastMessages.
        val viewModel = GlobalContext.get().get<ConversationViewModel> { parametersOf("CHana501") }
        viewModel.getLastMessages("CHana501", null, null)
        Launcher.settle(1500)
        assertEquals(3, viewModel.conversationLiveData.value?.messages?.size)

        viewModel.sendMessage("Hasta mañana")
        Launcher.settle(3000)
        // Sending is checked through the connection event and the newMessage echo. The reload
        // below then finds the message last in the list.
        assertEquals(ConversationViewModel.ConnectionEvent.MESSAGE_SENT, viewModel.connectionEvents.value)
        assertEquals("Hasta mañana", viewModel.newMessage.value?.message)
        viewModel.getLastMessages("CHana501", null, null)
        Launcher.settle(1500)
        assertEquals("Hasta mañana", viewModel.conversationLiveData.value?.messages?.last()?.message)
    }
}
