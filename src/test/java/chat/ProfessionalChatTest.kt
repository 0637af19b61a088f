/*
 * Drives the chat screens and their view models under Robolectric against the backend data
 * inherited from BackendTest, then checks both what the app shows and what the backend stored. The
 * first test loads the inbox's professional categories, picks a professional on the new-chat
 * screen, checks the started conversation activity against the newly stored conversation, and then
 * sends a first message and reloads the inbox. The second test serves a picked content uri from
 * its own provider and a registered byte stream, previews and sends the file, and reads the stored
 * message's media entry. A Launcher.settle call follows each step whose result is read afterwards.
 */
package chat

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.navigation.fragment.NavHostFragment
import app.chat.navigation.ChatFileType
import app.format.FileResult
import chat.viewmodels.ConversationViewModel
import chat.viewmodels.MyChatViewModel
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.fragments.ProfessionalForNewChatFragment
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import org.junit.Assert.assertEquals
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
import java.io.ByteArrayInputStream

/** Starting a chat with a professional, and sending a file in a conversation, kept by the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalChatTest : BackendTest() {

    /**
     * Reads center 1's conversations straight from the backend data, so the assertions see what
     * the app's requests stored rather than what the app holds in memory.
     */
    private fun conversations() = backend.center(1).getAsJsonArray("conversations").map { it.asJsonObject }

    /**
     * Asks Koin's global container for a ConversationViewModel, with the conversation id as its
     * parameter; each test asks once and keeps that object, so the preview and the send below work
     * on the same one.
     */
    private fun conversation(id: String) = GlobalContext.get().get<ConversationViewModel> { parametersOf(id) }

    @Test
    fun aChatStartedWithAProfessionalOpensAndReachesTheInbox() {
        // Opens the session of the member stored as 101, the id the conversation lookup below
        // expects.
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val inbox = viewModel<MyChatViewModel>()
        inbox.initData()
        // professionalCategories is read only after initData has had time to load; first throws if
        // no category with that name has arrived.
        Launcher.settle(2000)
        // The professionals tab's category, handed on as MyChatFragment.showCategory does
        val category = inbox.professionalCategories.first { it.name == "Nutricionistas" }
        // setup() drives the picker activity through its lifecycle, with the chosen category as
        // its "category" extra.
        val screen = Robolectric.buildActivity(ProfessionalForNewChatActivity::class.java, Intent().putExtra("category", category)).setup()
        // The picker's fragment is reached through the NavHostFragment's primary navigation
        // fragment; single() fails unless the category holds exactly one staff member.
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as ProfessionalForNewChatFragment)
            .onProfessionalSelectedToNewChat(category.staff.single())
        Launcher.settle(3000)

        // The new conversation is found by member 101 and staff 502; single() fails if the pick
        // stored none or more than one.
        val id = conversations().single { it.get("idMember").asInt == 101 && it.get("idStaff").asInt == 502 }.get("id").asString
        // nextStartedActivity takes the Intent the picker started, which Robolectric records
        // rather than launching.
        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened?.component?.className)
        // The conversation handed to the conversation screen must be the one the backend just
        // created.
        assertEquals(id, opened.getParcelableExtra<ConversationActive>("conversation")?.idConversation)
        // The picker closes itself once the conversation screen is started.
        assertTrue(screen.get().isFinishing)

        // Its first message; the inbox (which leaves out conversations with no message) then lists it
        conversation(id).sendMessage("Hola Lucía")
        Launcher.settle(3000)
        inbox.initData()
        Launcher.settle(2000)
        // firstOrNull and the safe calls turn a conversation missing from the inbox into a null
        // that fails the comparison, not into an exception.
        assertEquals("Hola Lucía", inbox.conversationsLiveData.value?.firstOrNull { it.idConversation == id }?.lastMessage)
    }

    @Test
    fun aPickedFileIsSentInTheConversation() {
        Launcher.openWithSession(backend, "ana@fitnessone.test")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val picked = Uri.parse("content://documents/plan")
        // Registers PickedDocument under the "documents" authority, so the resolver answers the
        // picked uri's queries and type from it.
        Robolectric.setupContentProvider(PickedDocument::class.java, "documents")
        // The provider serves no bytes itself; opening the uri yields 2048 bytes, each 7, the same
        // size the provider's row reports.
        shadowOf(resolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(2048) { 7 }))
        // Uses the conversation stored with this id in the backend data.
        val viewModel = conversation("CHana501")
        // ConversationMessagesObserver hands the picked file's uri to the preview
        viewModel.loadPreview(picked, resolver)
        Launcher.settle(1000)
        // The preview is a pair of the load result and the display name, and the name can only
        // come from the provider's DISPLAY_NAME column.
        assertEquals(FileResult.FILE_SUCCESS to "plan.pdf", viewModel.filePreview.value)

        viewModel.sendFile()
        Launcher.settle(3000)
        // The send's outcome is reported through connectionEvents, checked here before reading the
        // backend.
        assertEquals(ConversationViewModel.ConnectionEvent.MESSAGE_SENT, viewModel.connectionEvents.value)
        // The last stored message of that conversation must carry exactly one media entry, or
        // single() fails.
        val media = conversations().single { it.get("id").asString == "CHana501" }.getAsJsonArray("messages").last().asJsonObject
            .getAsJsonArray("media").single().asJsonObject
        // All three fields are read as strings, so the size 2048 is compared as "2048".
        assertEquals(listOf("plan.pdf", "application/pdf", "2048"), listOf("filename", "content_type", "size").map { media.get(it).asString })
    }

    /** The document provider the system picker answers from: a 2 KB PDF (its bytes are registered with the resolver). */
    class PickedDocument : ContentProvider() {
        /**
         * Returning true reports the provider as created successfully.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, projection or selection, returns the same one row: the
         * name and the 2048-byte size.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("plan.pdf", 2048L)) }
        /**
         * The type comes from ChatFileType.PDF, the value the stored content_type is checked
         * against.
         */
        override fun getType(uri: Uri) = ChatFileType.PDF.mimeType
        /**
         * Writes do nothing: insert returns no uri, and delete and update report zero rows
         * changed.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
