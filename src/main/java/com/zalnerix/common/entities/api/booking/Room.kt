/*
 * Immutable data record pairing a room's integer id with its text.
 */
package com.zalnerix.common.entities.api.booking

data class Room(
    val id: Int,
    val room: String
)
