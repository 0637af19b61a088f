/*
 * Receives the result of the conversation lookup that ChatClient starts after client
 * synchronization, then moves the client to CONNECTED or DISCONNECT. It writes straight into
 * ChatClient's public conversation and atomicStatus fields and notifies its delegate.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo

class ConversationCallback(
    private val chatClient: ChatClient,
) : CallbackListener<Conversation> {

    override fun onError(errorInfo: ErrorInfo) {
        chatClient.atomicStatus.set(ConnectionState.DISCONNECT)
        chatClient.delegate?.onError(ChatError.CONVERSATION_ERROR)
        // The error is reported to the delegate before the listener interface's own onError runs.
        super.onError(errorInfo)
    }

    override fun onSuccess(conversation: Conversation?) {
        // Stored even when null, so a failed lookup clears any earlier conversation.
        chatClient.conversation = conversation
        // Without a delegate to notify, the join is treated as failed as well
        conversation?.let {
            it.addListener(chatClient.conversationListener)
            chatClient.atomicStatus.set(ConnectionState.CONNECTED)
            chatClient.delegate?.onConversationJoined()
        } ?: run {
            chatClient.atomicStatus.set(ConnectionState.DISCONNECT)
            chatClient.delegate?.onError(ChatError.CONVERSATION_ERROR)
        }
    }
}
