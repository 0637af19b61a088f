/*
 * Holds a room id with a full name and photo URL.
 */
package com.zalnerix.common.entities.uimodel.chat

data class RoomActive(
    val idRoom: String,
    val completeName: String,
    val urlPhoto: String
)
