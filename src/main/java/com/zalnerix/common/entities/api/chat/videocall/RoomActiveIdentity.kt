/*
 * Room identity; toRoomActive takes id, while expireDate is kept as a plain string.
 */
package com.zalnerix.common.entities.api.chat.videocall

data class RoomActiveIdentity(
    val expireDate: String,
    val id: String
)
