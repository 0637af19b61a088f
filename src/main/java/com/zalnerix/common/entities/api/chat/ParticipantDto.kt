/*
 * Describes a chat participant; friendlyName, isOnline and avatar default to null, while the
 * identifiers are required.
 */
package com.zalnerix.common.entities.api.chat

data class ParticipantDto(
    val friendlyName: String? = null,
    val idCenter: Int,
    val idUser: Int,
    val identity: String,
    val isOnline: Boolean? = null,
    val avatar: AvataDto? = null
)
