/*
 * Drives one chat conversation. A request to send text, send a picked file or fetch a media URL is
 * stored as a pending value plus an inputMode, and sendOrConnect either sends it at once or starts
 * connect(). The ChatClient then calls back through the ChatDelegate methods: onConversationJoined
 * flushes whatever is pending, while the other callbacks reset the mode, clear pending values or
 * drop the cached chat auth on errors. Results reach the UI through LiveEvent fields. sendFile
 * does nothing until previewFile has set pendingFile.
 */
package chat.viewmodels

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import app.format.FileResult
import app.format.LiveEvent
import app.format.SelectedFile
import app.preferences.ChatLocalPreferences
import app.repository2.ConversationActiveRepository
import app.repository2.LoginRepository
import app.repository2.SettingsRepository
import app.videocall.ChatClient
import app.videocall.ChatDelegate
import app.videocall.ChatError
import app.videocall.ConnectionState
import app.videocall.PostMessageCallback
import app.videocall.SendMessageCallback

import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import result.Result

/**
 * The constructor is internal, so instances are built from within this module; the context is used
 * only to build the ChatClient.
 */
class ConversationViewModel internal constructor(
    internal val idConversation: String,
    context: Context,
    internal val chatAuthRepository: ChatAuthRepository,
    private val chatRepository: ChatRepository,
    internal val conversationRepository: ConversationActiveRepository,
    val settingsRepository: SettingsRepository,
    internal val loginRepository: LoginRepository,
    private val chatPreferences: ChatLocalPreferences
) : ViewModel(), ChatDelegate {

    /**
     * Text held until the conversation is joined; onMessageReceived and a MESSAGE_SENT_ERROR clear
     * it.
     */
    private var pendingText: String? = null
    /**
     * Value passed to fetchMediaUrl in GET_FILE mode; cleared when onMediaUrlReceived runs.
     */
    private var pendingFileUrl: String? = null
    internal var pendingFile: SelectedFile? = null
    internal val messenger = ChatClient(idConversation, context)
    /**
     * Selects which pending value sendPending acts on; it is set both from UI calls and from
     * delegate callbacks, hence the AtomicReference.
     */
    internal val inputMode = AtomicReference(InputMode.TEXT_MESSAGE)

    /**
     * The events below are written with postValue, so they can be set from the IO-context
     * coroutines and client callbacks.
     */
    val conversationLiveData = LiveEvent<Conversation?>()
    val connectionEvents = LiveEvent<ConnectionEvent>()
    val newMessage = LiveEvent<Message>()
    val filePreview = LiveEvent<Pair<FileResult, String?>?>()
    val textEvents = LiveEvent<String>()
    val conversationActive = LiveEvent<ConversationActive>()
    val connectFailed = LiveEvent<Boolean?>()

    fun resetState() {
        inputMode.set(InputMode.TEXT_MESSAGE)
        pendingFile = null
    }

    /**
     * Ends a GET_FILE request: it clears the pending value, returns to text mode and forwards the
     * URL, which may be null, to textEvents.
     */
    override fun onMediaUrlReceived(url: String?) {
        pendingFileUrl = null
        inputMode.set(InputMode.TEXT_MESSAGE)
        textEvents.postValue(url)
    }

    /**
     * Reports the connection and marks messages read, then sends whatever the current inputMode
     * has pending, which covers requests made while disconnected or connecting.
     */
    override fun onConversationJoined() {
        connectionEvents.postValue(ConnectionEvent.CHAT_CONNECTED)
        markMessagesRead()
        sendPending()
    }

    override fun onMessageSent() {
        inputMode.set(InputMode.TEXT_MESSAGE)
        connectionEvents.postValue(ConnectionEvent.MESSAGE_SENT)
    }

    override fun onTokenExpired() {
        chatAuthRepository.cachedChatAuth = null
    }

    override fun onMessageReceived(message: Message) {
        pendingText = null
        markMessagesRead()
        newMessage.postValue(message)
    }

    /**
     * Conversation and login errors disconnect the client and drop the cached auth; a failed send
     * only drops the pending text, leaving inputMode as it is.
     */
    override fun onError(error: ChatError) {
        when (error) {
            ChatError.CONVERSATION_ERROR, ChatError.LOGIN_ERROR -> {
                messenger.disconnect()
                chatAuthRepository.cachedChatAuth = null
            }
            ChatError.MESSAGE_SENT_ERROR -> {
                pendingText = null
            }
        }
    }

    internal fun markMessagesRead() {
        // Marks messages read on the chat side when a conversation is loaded, then clears the
        // new-message flag on the matching cached entry.
        messenger.conversation?.setAllMessagesRead(null)
        // The conversation may be missing from the cached list; that case is ignored.
        try {
            conversationRepository.conversations
                .first { it.id == idConversation }.hasNewMessage = false
        } catch (_: Exception) {
        }
    }

    private fun sendPending() {
        when (inputMode.get()) {
            InputMode.TEXT_MESSAGE -> {
                // With nothing pending the call returns quietly, so a join with no queued text
                // sends nothing.
                val text = pendingText ?: return
                // A null conversation or builder marks the client DISCONNECT and raises
                // CONVERSATION_ERROR; with this view model as delegate, that runs onError's
                // disconnect branch.
                val messageBuilder = messenger.conversation?.prepareMessage()
                messageBuilder?.setBody(text)
                    ?.buildAndSend(PostMessageCallback(messenger))
                    ?: run {
                        messenger.atomicStatus.set(ConnectionState.DISCONNECT)
                        messenger.delegate?.onError(ChatError.CONVERSATION_ERROR)
                    }
            }
            InputMode.SEND_FILE_MESSAGE -> {
                val file = pendingFile ?: return
                // The stream is closed here only when no builder could be made; otherwise it is
                // handed to addMedia. A missing MIME type is sent as an empty string.
                val messageBuilder =
                    messenger.context.contentResolver.openInputStream(file.uri)?.let { inputStream ->
                        messenger.conversation?.prepareMessage()?.addMedia(
                            inputStream,
                            file.type ?: "",
                            file.fileName,
                            null
                        ).also { if (it == null) inputStream.close() }
                    }
                // A null stream or builder takes the same disconnect-and-error path as a text
                // message.
                messageBuilder
                    ?.buildAndSend(SendMessageCallback(messenger))
                    ?: run {
                        messenger.atomicStatus.set(ConnectionState.DISCONNECT)
                        messenger.delegate?.onError(ChatError.CONVERSATION_ERROR)
                    }
            }
            InputMode.GET_FILE -> {
                val url = pendingFileUrl ?: return
                messenger.fetchMediaUrl(url)
            }
            else -> Unit
        }
    }

    /**
     * Holds the text and sends it once the conversation is joined, connecting first when needed.
     */
    fun sendMessage(text: String) {
        // inputMode is left unchanged, so the text goes out only when the mode is already
        // TEXT_MESSAGE, such as after resetState or onMessageSent.
        pendingText = text
        sendOrConnect()
    }

    /**
     * Sends the file picked and previewed (previewFile).
     */
    fun sendFile() {
        inputMode.set(InputMode.SEND_FILE_MESSAGE)
        sendOrConnect()
    }

    /**
     * Asks the chat for a temporary url of the media; it arrives in textEvents.
     */
    fun getFileUrl(mediaSid: String) {
        pendingFileUrl = mediaSid
        inputMode.set(InputMode.GET_FILE)
        sendOrConnect()
    }

    /**
     * While connecting, onConversationJoined sends what is pending.
     */
    private fun sendOrConnect() {
        when (messenger.status) {
            ConnectionState.CONNECTED -> sendPending()
            // connect() runs in viewModelScope, so it is cancelled along with the view model.
            ConnectionState.DISCONNECT -> viewModelScope.launch { connect() }
            ConnectionState.CONNECTING -> Unit
        }
    }

    /**
     * Reads the picked file's name, type and size; the result arrives in filePreview.
     */
    fun loadPreview(fileUri: Uri, contentResolver: ContentResolver) {
        viewModelScope.launch { previewFile(fileUri, contentResolver) }
    }

    /**
     * This parameter shadows the idConversation property. A failed load posts null instead of a
     * conversation, so observers must handle null.
     */
    fun getLastMessages(idConversation: String, lastId: Int?, lastDate: String?) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                chatRepository.getLastMessagesOfConversation(idConversation, lastId, lastDate)
            }
            when (result) {
                is Result.Success -> {
                    conversationLiveData.postValue(result.data)
                }
                is Result.Failure -> {
                    conversationLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * TEXT_MESSAGE is the starting mode and is restored by resetState, onMessageSent and
     * onMediaUrlReceived.
     */
    enum class InputMode {
        TEXT_MESSAGE, SEND_FILE_MESSAGE, GET_FILE
    }

    enum class ConnectionEvent {
        CHAT_CONNECTED, MESSAGE_SENT
    }
}
