/*
 * Carries a center id and an access token, both as strings.
 */
package com.zalnerix.common.entities.api.chat.bookingvideocall

data class GetScheduledVideoCallDataAccess(
    val idCenter: String,
    val accessToken: String
)
