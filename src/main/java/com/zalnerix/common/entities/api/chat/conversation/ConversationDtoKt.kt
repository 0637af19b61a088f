/*
 * Maps a conversation DTO to the UI Conversation, passing nextPage, token and the mapped message
 * list positionally, in that order.
 */
package com.zalnerix.common.entities.api.chat.conversation

import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Media
import com.zalnerix.common.entities.uimodel.chat.Message

fun ConversationDto.toConversation() = Conversation(
    nextPage,
    token,
    messages.map { messageDto ->
        Message(
            idMessage = messageDto.id,
            idAuthor = messageDto.idAuthor,
            message = messageDto.body ?: "",
            order = messageDto.index,
            date = messageDto.createDate,
            media = messageDto.media.map {
                // Each media keeps sid and content_type; a null filename becomes an empty string.
                Media(
                    it.sid, it.filename ?: "", it.content_type
                )
            }
        )
    }
)
