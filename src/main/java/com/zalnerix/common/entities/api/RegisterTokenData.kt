/*
 * Token registration data for Gson; idCenter uses the JSON key idCentro, and only SO can be
 * reassigned.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class RegisterTokenData(
    val accessToken: String,
    @SerializedName("idCentro")
    val idCenter: Int,
    val token: String,
    val hardwareId: String,
    var SO: String
)
