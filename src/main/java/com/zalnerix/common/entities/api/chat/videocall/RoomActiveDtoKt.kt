/*
 * Builds a RoomActive from the identity id and the author's friendlyName and urlPhoto.
 */
package com.zalnerix.common.entities.api.chat.videocall

import com.zalnerix.common.entities.uimodel.chat.RoomActive

fun RoomActiveDto.toRoomActive() = RoomActive(
    idRoom = identity.id,
    completeName = data.author.friendlyName,
    urlPhoto = data.author.urlPhoto
)
