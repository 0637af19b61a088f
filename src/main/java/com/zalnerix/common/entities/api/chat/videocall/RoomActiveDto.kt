/*
 * Pairs author data with the room identity; toRoomActive reads both parts.
 */
package com.zalnerix.common.entities.api.chat.videocall

data class RoomActiveDto(
    val data: RoomActiveData,
    val identity: RoomActiveIdentity,
)
