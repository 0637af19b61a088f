/*
 * Builds UI Media from sid, content type and filename; a null filename becomes empty.
 */
@file:JvmName("MediaDtoKt")

package com.zalnerix.common.entities.api.chat

import com.zalnerix.common.entities.uimodel.chat.Media

fun MediaDto.toMedia() = Media(
    id = this.sid,
    fileName = this.filename ?: "",
    type = this.content_type
)
