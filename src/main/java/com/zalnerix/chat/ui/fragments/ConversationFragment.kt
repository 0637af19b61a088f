/*
 * Shows one conversation and lets the member send text or files and answer video calls.
 * onCreateView finds the screen's views and wraps them in a MainScreenBinding. onViewCreated then
 * configures the toolbar, the send bar and the list, registers the new-message receiver, attaches
 * the observers to the ViewModels' LiveData and requests the first page of messages. The observer
 * classes take this fragment and an integer that picks which case they handle. The binding exists
 * only between onCreateView and onDestroyView, room polling runs only between onResume and
 * onPause, and the chat connection is closed in onDestroy.
 */
package com.zalnerix.chat.ui.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import app.adapter.click.ChatMessageAdapter
import app.chat.navigation.ConversationErrorObserver
import app.chat.navigation.ConversationFragmentArgs
import app.chat.navigation.ConversationMessagesObserver
import app.chat.navigation.ConversationObserver
import app.chat.navigation.ConversationStateObserver
import app.chat.navigation.ConversationVideoCallObserver
import app.chat.navigation.ScrollLoadListener
import app.format.FileResult
import app.ui.binding.MainScreenBinding
import chat.viewmodels.ConversationViewModel
import chat.viewmodels.RoomActivePoller
import chat.viewmodels.VideoCallIncomingViewModel
import chat.viewmodels.checkIfConnect
import chat.viewmodels.searchBasicData
import chat.viewmodels.updateLastMessage
import com.proyecto.fitnessone.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import com.zalnerix.chat.ui.components.VideoCallComponent
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One conversation: its messages page by page, the bar to send text and files, the incoming video
 * call card. The observers of app.chat.navigation do the work; this screen wires them.
 */
@Suppress("UNCHECKED_CAST")
class ConversationFragment : Fragment(), ChatMessageAdapter.PageLoadListener,
    BottomBarSendMessageComponent.MessageActionListener, ToolbarConversationComponent.ToolbarListener {

    val navArgs: ConversationFragmentArgs by navArgs()

    /**
     * Koin builds the ViewModel with the conversation id from the navigation arguments, so the
     * arguments must be set before this property is first read.
     */
    val conversationViewModel: ConversationViewModel by viewModel {
        parametersOf(navArgs.conversation.idConversation)
    }
    val chatViewModel: VideoCallIncomingViewModel by viewModel()
    private val roomActivePoller: RoomActivePoller by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! in binding throws
     * NullPointerException if it is read outside that span.
     */
    @JvmField
    var conversationBinding: MainScreenBinding? = null

    val binding: MainScreenBinding
        get() = conversationBinding!!

    lateinit var navController: NavController

    @JvmField
    var messagesAdapter: ChatMessageAdapter? = null

    /**
     * Cleared once the first page has scrolled to its last message.
     */
    @JvmField
    val isFirstLoad = AtomicBoolean(true)

    val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. ConversationObserver
     * receives the map of granted permissions.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ConversationObserver(this))

    /**
     * OpenDocument yields the picked document's Uri, or null when the picker is cancelled; the
     * cast adapts the raw observer class to that callback type.
     */
    val pickFileLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
            ConversationMessagesObserver(this, 0) as ActivityResultCallback<Uri?>
        )

    /**
     * While the chat is not connected, a push of a new message in this conversation shows it.
     */
    @JvmField
    val newMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only broadcasts carrying this conversation's id trigger a refresh. The refresh runs
            // in the ViewModel's scope, so it is not tied to the view.
            if (intent?.getStringExtra("ID_NEW_MESSAGE") == navArgs.conversation.idConversation) {
                conversationViewModel.viewModelScope.launch { updateLastMessage(conversationViewModel) }
            }
        }
    }

    // The observers written in Java are raw types; each is handed to the LiveData of its kind.
    private val conversationObserver = ConversationMessagesObserver(this, 0) as Observer<Conversation?>
    /**
     * The second argument selects the case: here 1, the text events, against 0 for the
     * conversation observer above.
     */
    private val textObserver = ConversationMessagesObserver(this, 1) as Observer<String>
    private val connectionObserver = ConversationErrorObserver(this, 0) as Observer<ConversationViewModel.ConnectionEvent>
    private val connectFailedObserver = ConversationErrorObserver(this, 1) as Observer<Boolean?>
    private val filePreviewObserver = ConversationVideoCallObserver(this, 0) as Observer<Pair<FileResult, String?>?>
    private val videoCallObserver = ConversationVideoCallObserver(this, 1) as Observer<Pair<String, String?>>
    /**
     * These two share ConversationStateObserver: case 0 receives new messages and case 1 the
     * poller's active room.
     */
    private val newMessageObserver = ConversationStateObserver<Message>(this, 0)
    private val roomActiveObserver = ConversationStateObserver<RoomActive?>(this, 1)
    private val conversationActiveObserver = ConversationObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // missingId is updated before each lookup, so return@lookup leaves the block with the id
        // of the view that was absent. For example, if the card is missing, missingId is
        // R.id.card_videocall_component and the exception below names it.
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        var missingId = R.id.bottom_bar_send_message
        run lookup@{
            val bottomBar = ViewBindings.findChildViewById<BottomBarSendMessageComponent>(view, missingId) ?: return@lookup
            missingId = R.id.card_videocall_component
            val card = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@lookup
            missingId = R.id.frame_loading
            val frameLoading = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@lookup
            missingId = R.id.videocall_component
            val videoCall = ViewBindings.findChildViewById<VideoCallComponent>(view, missingId) ?: return@lookup
            missingId = R.id.rv_conversation_messages
            val messages = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
            missingId = R.id.toolbar_conversation
            val toolbar = ViewBindings.findChildViewById<ToolbarConversationComponent>(view, missingId) ?: return@lookup
            // panelC is not part of this screen.
            conversationBinding = MainScreenBinding(
                view as ConstraintLayout, bottomBar, card, frameLoading, videoCall, null, messages, toolbar, 0
            )
            // The view is returned only after the binding is set; a missing view always ends at
            // the throw instead.
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        val conversation = navArgs.conversation

        (binding.panelE as ToolbarConversationComponent).apply {
            // The toolbar reports back clicks to onBackClick.
            listener = this@ConversationFragment
            setNameConversation(conversation.name)
            setUrlPhoto(conversation.urlImage)
            setIsOnlineStatus(conversation.isOnline)
            navArgs.staffcategory?.let { setTypeProfessional(it) }
        }
        (binding.headerView as BottomBarSendMessageComponent).listener = this
        (binding.panelD as RecyclerView).apply {
            // Not reversed, so items run top to bottom in adapter order.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Lets scrolling request more pages; onDestroyView clears the list's scroll listeners
            // again.
            addOnScrollListener(ScrollLoadListener(this@ConversationFragment))
        }
        binding.panelA.visibility = View.VISIBLE

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The registration is on the
        // context, not the view, so onDestroyView has to undo it.
        ContextCompat.registerReceiver(requireContext(), newMessageReceiver, IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not doubled when it is recreated.
        conversationViewModel.conversationLiveData.observe(viewLifecycleOwner, conversationObserver)
        conversationViewModel.textEvents.observe(viewLifecycleOwner, textObserver)
        conversationViewModel.connectionEvents.observe(viewLifecycleOwner, connectionObserver)
        conversationViewModel.connectFailed.observe(viewLifecycleOwner, connectFailedObserver)
        conversationViewModel.filePreview.observe(viewLifecycleOwner, filePreviewObserver)
        conversationViewModel.newMessage.observe(viewLifecycleOwner, newMessageObserver)
        conversationViewModel.conversationActive.observe(viewLifecycleOwner, conversationActiveObserver)
        chatViewModel.result.observe(viewLifecycleOwner, videoCallObserver)
        roomActivePoller.roomActive.observe(viewLifecycleOwner, roomActiveObserver)

        // A null page and token request the first page; later pages come through loadPage with a
        // page and a token.
        conversationViewModel.getLastMessages(conversation.idConversation, null, null)
        conversationViewModel.viewModelScope.launch { searchBasicData(conversationViewModel) }
        // A conversation opened from the new-chat screen is connected by the first message sent.
        if (conversation.connectToChat) {
            conversationViewModel.viewModelScope.launch { conversationViewModel.checkIfConnect() }
        }
    }

    /**
     * Callback of ChatMessageAdapter.PageLoadListener; fetches the given page for the same
     * conversation.
     */
    override fun loadPage(page: Int, token: String) {
        conversationViewModel.getLastMessages(navArgs.conversation.idConversation, page, token)
    }

    /**
     * A message's file is opened from the temporary url the chat gives for it.
     */
    override fun onMessageSelected(messageId: String) {
        // panelA is made visible again, as on first load, while the url is requested.
        binding.panelA.visibility = View.VISIBLE
        conversationViewModel.getFileUrl(messageId)
    }

    override fun onSearchFiles() {
        // Asks for storage read access; the answer goes to ConversationObserver.
        permissionLauncher.launch(storagePermissions)
    }

    override fun onResetFiles() {
        conversationViewModel.resetState()
        (binding.headerView as BottomBarSendMessageComponent).clearMessageInput()
    }

    override fun onSendMessage(message: String) {
        val bottomBar = binding.headerView as BottomBarSendMessageComponent
        // Swaps the clear icon for a progress bar while the message is sent.
        bottomBar.binding.clearIcon.visibility = View.GONE
        bottomBar.binding.progressBar.visibility = View.VISIBLE
        // In file mode the typed text is ignored and the selected file is sent; in any other mode
        // the text is sent.
        if (conversationViewModel.inputMode.get() == ConversationViewModel.InputMode.SEND_FILE_MESSAGE) {
            conversationViewModel.sendFile()
        } else {
            conversationViewModel.sendMessage(message)
        }
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so polling for the active room runs only while the screen is
        // resumed.
        roomActivePoller.scheduleNextPoll()
    }

    override fun onPause() {
        super.onPause()
        // The poller is itself the Runnable posted on its handler, so removing it cancels the
        // pending poll.
        roomActivePoller.handler.removeCallbacks(roomActivePoller)
    }

    override fun onDestroyView() {
        // context is null once the fragment is detached, and then the call is skipped.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and any exception here is ignored.
        try {
            context?.unregisterReceiver(newMessageReceiver)
        } catch (e: Exception) {
        }
        (binding.panelD as RecyclerView).clearOnScrollListeners()
        conversationBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Closed here rather than in onDestroyView, so the connection survives the view being
        // destroyed and recreated while the fragment stays.
        conversationViewModel.messenger.disconnect()
        super.onDestroy()
    }

    companion object {
        const val NO_VALUE = -1
    }
}
