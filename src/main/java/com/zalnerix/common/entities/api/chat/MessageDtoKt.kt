@file:JvmName("MessageDtoKt")

package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.Message

fun MessageDto.toMessage() = Message(
    idMessage = this.id,
    idAuthor = this.idAuthor,
    // Falls back to the body when the message has no media
    message = try {
        // first() throws on an empty list; a null filename on present media gives "", not the
        // body.
        this.media.first().filename
    } catch (ex: Exception) {
        this.body
    } ?: "",
    order = this.index,
    date = this.createDate,
    media = this.media.map { it.toMedia() }
)
