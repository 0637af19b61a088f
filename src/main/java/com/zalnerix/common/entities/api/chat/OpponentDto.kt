/*
 * Holds a chat opponent's profile; only avatar and isOnline default to null, and
 * lastReadMessageIndex accepts a value of any type.
 */
package com.zalnerix.common.entities.api.chat

data class OpponentDto(
    val avatar: AvataDto? = null,
    val friendlyName: String,
    val idCenter: Int,
    val idUser: Int,
    val identity: String,
    val isOnline: Boolean? = null,
    val lastReadMessageIndex: Any,
    val urlPhoto: String
)
