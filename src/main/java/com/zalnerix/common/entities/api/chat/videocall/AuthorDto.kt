/*
 * Holds one author's profile; the RoomActive mapping reads only friendlyName and urlPhoto.
 */
package com.zalnerix.common.entities.api.chat.videocall

data class AuthorDto(
    val friendlyName: String,
    val idCenter: Int,
    val idUser: Int,
    val identity: String,
    val lastname: String,
    val name: String,
    val urlPhoto: String
)
