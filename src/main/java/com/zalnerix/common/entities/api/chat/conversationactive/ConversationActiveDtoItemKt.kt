/*
 * Builds the UI ConversationActive for the user with id userId. Name, image, online state and ids
 * come from the opponent, falling back to empty strings or -1. Preview text and date come from the
 * last message.
 */
package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.uimodel.chat.ConversationActive

fun ConversationActiveDtoItem.toConversationActive(userId: Int): ConversationActive {
    var name = opponent?.friendlyName ?: ""
    val nameValid = name

    /**last message */
    var lastMessage = ""
    try {
        // The first attachment's filename is used. A null last message or media list, or an empty
        // list, throws and the body is used instead.
        lastMessage = this.lastMessage?.media!!.first().filename ?: ""
    } catch (e: Exception) {
        lastMessage = this.lastMessage?.body ?: ""
    }

    var isNewMessage = false
    if (hasNewMessage) {
        isNewMessage = true
        try {
            // The message is not new if the user wrote it. If no participant has that idUser,
            // first throws and the flag stays true.
            if (this.lastMessage?.idAuthor == this.participants.first {
                    it.idUser == userId
                }.identity) {
                isNewMessage = false
            }
        } catch (_: NoSuchElementException) {
        }
    }

    val date = lastMessage?.let {
        this.lastMessage?.createDate
    }

    return ConversationActive(
        name = nameValid,
        lastMessage = lastMessage,
        urlImage = opponent?.avatar?.url ?: opponent?.urlPhoto,
        isNewMessage = isNewMessage,
        date = date,
        idConversation = id,
        isOnline = opponent?.isOnline,
        idOpponent = opponent?.identity ?: "",
        idUser = opponent?.idUser ?: -1
    )
}
