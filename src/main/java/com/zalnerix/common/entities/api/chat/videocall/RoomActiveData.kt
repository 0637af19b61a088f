/*
 * Wraps the author so RoomActiveDto can reach it as data.author.
 */
package com.zalnerix.common.entities.api.chat.videocall

data class RoomActiveData(
    val author: AuthorDto,
)
