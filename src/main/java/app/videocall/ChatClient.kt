/*
 * Connects to Twilio Conversations with an access token, joins the one conversation named by
 * idConversation, and relays new messages, media URLs and failures to a ChatDelegate. Control runs
 * from connect() to client creation, where clientListener is registered. Once client
 * synchronization reports COMPLETED, clientListener requests the conversation with
 * ConversationCallback, which stores it, attaches conversationListener and sets CONNECTED.
 * ConversationCallback writes atomicStatus, conversation and delegate directly, and the message
 * callbacks read delegate. connect() must run first, because fetchMediaUrl does nothing until
 * twilioClient is set; disconnect() detaches both listeners before shutting the client down.
 */
package app.videocall

import android.content.Context
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Participant
import com.twilio.conversations.User
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference

class ChatClient(
    private val idConversation: String,
    val context: Context
) {

    /**
     * Null until client creation succeeds and again after disconnect(); every use goes through ?.,
     * so calls made in those gaps are skipped.
     */
    private var twilioClient: ConversationsClient? = null
    var conversation: Conversation? = null
    var delegate: ChatDelegate? = null
    /**
     * Starts at DISCONNECT and moves to CONNECTING in connect(). Only ConversationCallback sets
     * CONNECTED. It goes back to DISCONNECT on a login failure, a join failure, token expiry or
     * disconnect().
     */
    val atomicStatus: AtomicReference<ConnectionState> = AtomicReference(ConnectionState.DISCONNECT)

    private val clientListener = object : ConversationsClientListener {
        override fun onTokenExpired() {}
        // Marks the session disconnected as soon as the token nears expiry and passes the event
        // on; the client is not shut down here.
        override fun onTokenAboutToExpire() {
            atomicStatus.set(ConnectionState.DISCONNECT)
            delegate?.onTokenExpired()
        }

        override fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}
        override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus?) {
            // Other statuses are ignored, so the lookup runs only after synchronization completes.
            if (status == ConversationsClient.SynchronizationStatus.COMPLETED) {
                twilioClient?.getConversation(idConversation, ConversationCallback(this@ChatClient))
            }
        }
        override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {}
        override fun onAddedToConversationNotification(conversationSid: String) {}
        override fun onRemovedFromConversationNotification(conversationSid: String) {}
        override fun onNotificationSubscribed() {}
        override fun onNotificationFailed(errorInfo: ErrorInfo) {}
        override fun onConversationAdded(conversation: Conversation) {}
        override fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason) {}
        override fun onConversationDeleted(conversation: Conversation) {}
        override fun onConversationSynchronizationChange(conversation: Conversation) {}
        override fun onError(errorInfo: ErrorInfo) {}
        override fun onUserUpdated(user: User, reason: User.UpdateReason) {}
        override fun onUserSubscribed(user: User) {}
        override fun onUserUnsubscribed(user: User) {}
    }

    /**
     * Public so ConversationCallback can attach it to the joined conversation; disconnect()
     * removes it again.
     */
    val conversationListener = object : ConversationListener {
        override fun onMessageAdded(message: com.twilio.conversations.Message?) {
            // A null message is dropped without notifying the delegate.
            message?.let {
                delegate?.onMessageReceived(
                    com.zalnerix.common.entities.uimodel.chat.Message(
                        idMessage = it.sid,
                        idAuthor = it.author,
                        message = it.body,
                        date = it.dateCreated,
                        media = try {
                            // Only the first attachment is mapped. first() throws
                            // NoSuchElementException on an empty list, which yields no media, and
                            // a message with three attachments still gives a list of one.
                            val media = it.attachedMedia.first()
                            listOf(
                                com.zalnerix.common.entities.uimodel.chat.Media(
                                    id = media.sid,
                                    fileName = media.filename.orEmpty(),
                                    type = media.category.name
                                )
                            )
                        } catch (ex: NoSuchElementException) {
                            emptyList()
                        }
                    )
                )
            }
        }

        override fun onMessageUpdated(message: com.twilio.conversations.Message, reason: com.twilio.conversations.Message.UpdateReason) {}
        override fun onMessageDeleted(message: com.twilio.conversations.Message) {}
        override fun onParticipantAdded(participant: com.twilio.conversations.Participant) {}
        override fun onParticipantUpdated(
            participant: com.twilio.conversations.Participant,
            reason: Participant.UpdateReason
        ) {}
        override fun onParticipantDeleted(participant: com.twilio.conversations.Participant) {}
        override fun onTypingStarted(conversation: com.twilio.conversations.Conversation, participant: com.twilio.conversations.Participant) {}
        override fun onTypingEnded(conversation: com.twilio.conversations.Conversation, participant: com.twilio.conversations.Participant) {}
        override fun onSynchronizationChanged(conversation: com.twilio.conversations.Conversation) {}
    }

    /**
     * Replaces any earlier delegate and leaves the status at CONNECTING until the conversation is
     * joined or a failure resets it; onSuccess below does not set CONNECTED.
     */
    fun connect(token: String, delegate: ChatDelegate) {
        atomicStatus.set(ConnectionState.CONNECTING)
        this.delegate = delegate
        ConversationsClient.create(
            context,
            token,
            ConversationsClient.Properties.newBuilder().createProperties(),
            object : CallbackListener<ConversationsClient?> {
                override fun onError(errorInfo: ErrorInfo) {
                    atomicStatus.set(ConnectionState.DISCONNECT)
                    // Uses the delegate parameter, not the field, so the caller of this connect()
                    // is told even if the field has changed since.
                    delegate.onError(ChatError.LOGIN_ERROR)
                }

                override fun onSuccess(client: ConversationsClient?) {
                    if (client != null)  {
                        // Stored before the listener is added, so the synchronization callback
                        // finds twilioClient set when it requests the conversation.
                        twilioClient = client
                        client.addListener(clientListener)
                    } else {
                        atomicStatus.set(ConnectionState.DISCONNECT)
                        delegate.onError(ChatError.LOGIN_ERROR)
                    }
                }
            },
        )
    }

    /**
     * When a client exists, answers once through onMediaUrlReceived, with null for an SDK error, a
     * null map or a map without this sid; with no client there is no answer at all.
     */
    fun fetchMediaUrl(ssid: String) {
        twilioClient?.getTemporaryContentUrlsForMediaSids(
            listOf(ssid),
            object : CallbackListener<Map<String, String>> {
                override fun onError(error: ErrorInfo) {
                    delegate?.onMediaUrlReceived(null)
                }

                override fun onSuccess(multipleUrlsFromSids: Map<String, String>?) {
                    val result = multipleUrlsFromSids?.get(ssid)
                    if (result != null) {
                        delegate?.onMediaUrlReceived(result)
                    } else {
                        delegate?.onMediaUrlReceived(null)
                    }
                }
            },
        )
    }

    /**
     * Leaves the conversation and closes the client; a later connect starts a new session.
     */
    fun disconnect() {
        // Listeners are detached while the references are still held; clearing first would leave
        // them registered on objects no longer reachable from here.
        conversation?.removeListener(conversationListener)
        conversation = null
        twilioClient?.removeListener(clientListener)
        twilioClient?.shutdown()
        twilioClient = null
        atomicStatus.set(ConnectionState.DISCONNECT)
    }

    /**
     * Read-only view of atomicStatus for callers.
     */
    val status: ConnectionState
        get() = atomicStatus.get()
}
