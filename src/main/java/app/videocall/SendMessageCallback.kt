/*
 * Maps a send result to ChatClient's delegate: a non-null message means sent, while an SDK error
 * or a null result means MESSAGE_SENT_ERROR. The session status stays as it is, so a failed send
 * does not end the session.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message

class SendMessageCallback(
    private val chatClient: ChatClient,
) : CallbackListener<Message> {
    override fun onError(errorInfo: ErrorInfo) {
        chatClient.delegate?.onError(ChatError.MESSAGE_SENT_ERROR)
        super.onError(errorInfo)
    }

    override fun onSuccess(message: Message?) {
        if (message != null) {
            chatClient.delegate?.onMessageSent()
        } else {
            chatClient.delegate?.onError(ChatError.MESSAGE_SENT_ERROR)
        }
    }
}
