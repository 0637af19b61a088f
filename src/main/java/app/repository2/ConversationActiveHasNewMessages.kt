/*
 * Fetches active conversations without clearing them and returns true only if one is flagged new
 * and has a non-empty last message; errors and empty lists give false.
 */
package app.repository2

import result.Result

suspend fun ConversationActiveRepository.hasNewMessages(): Boolean {
    getConversationsActive(clear = false).apply {
        if (this is Result.Success) {
            if (data.isNotEmpty()) {
                data.forEach {
                    if (it.isNewMessage && it.lastMessage.isNotEmpty()) return true
                }
                return false
            } else return false
        }
        return false
    }
}
