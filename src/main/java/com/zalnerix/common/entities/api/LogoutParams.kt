/*
 * Groups the access token, idCentro and token, which Gson serializes under JSON keys of the same
 * names.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LogoutParams(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("idCentro")
    val idCentro: String,
    @SerializedName("token")
    val token: String
)
