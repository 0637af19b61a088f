/*
 * Events that ChatClient and its callback classes report for the session: messages, media URLs and
 * failures.
 */
package app.videocall

import com.zalnerix.common.entities.uimodel.chat.Message

interface ChatDelegate {
    fun onTokenExpired()

    fun onMediaUrlReceived(url: String?)

    fun onMessageReceived(message: Message)

    fun onConversationJoined()

    fun onError(error: ChatError)

    fun onMessageSent()
}
