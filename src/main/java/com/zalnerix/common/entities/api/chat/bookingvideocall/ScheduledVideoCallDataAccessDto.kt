/*
 * Carries an identity string and an access token, both required strings.
 */
package com.zalnerix.common.entities.api.chat.bookingvideocall

data class ScheduledVideoCallDataAccessDto(
    val identity: String,
    val accessToken: String
)
