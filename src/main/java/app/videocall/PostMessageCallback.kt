/*
 * Reports the outcome of posting a message to ChatClient's delegate: onMessageSent for a non-null
 * message, and MESSAGE_SENT_ERROR for an SDK error or a null result. atomicStatus is not touched.
 */
package app.videocall

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message

class PostMessageCallback(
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
