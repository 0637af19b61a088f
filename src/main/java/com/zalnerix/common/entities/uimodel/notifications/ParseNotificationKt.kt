@file:JvmName("ParseNotificationKt")

package com.zalnerix.common.entities.uimodel.notifications

import app.format.DateUtils
import com.google.gson.Gson
import com.zalnerix.common.entities.api.chat.MediaListDto
import com.zalnerix.common.entities.api.chat.MessageDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem

/**
 * Builds a chat conversation entry from a push notification, stamped with the current device time.
 */
fun ParseNotification.toConversationDto(): ConversationActiveDtoItem {
    val messageId = this.data.identityOrigin ?: ""
    val message = this.alert.body
    // UTC with Western digits, as the literal Z says and as the chat list parses it.
    val timeStamp = DateUtils.formatUtcMillis(System.currentTimeMillis())
    val sender = this.data.identitySender ?: ""
    // Uses identityOrigin again, the same value as the message id.
    val imageProfile = this.data.identityOrigin ?: ""

    // Missing or malformed media falls back to an empty list
    val mediaList = try {
        // The !! turns a null media value into an exception, which lands in the fallback below.
        Gson().fromJson(this.data.media, MediaListDto::class.java)!!
    } catch (e: Exception) {
        emptyList()
    }

    // An empty type and a timeToken of -1 mark this message as built locally rather than fetched.
    val messageDto = MessageDto(
        body = message,
        createDate = timeStamp,
        id = "",
        idAuthor = sender,
        idConversation = imageProfile,
        index = -1L,
        media = mediaList
    )

    val title = this.alert.title

    return ConversationActiveDtoItem(
        hasNewMessage = true,
        messageId,
        lastMessage = messageDto,
        name = title
    )
}
