/*
 * Holds the access token, center id and passwords to send when changing a password.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ChangePasswordParameters(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("idCentro")
    val idCenter: String,
    @SerializedName("passNew")
    val newPassword: String,
    @SerializedName("passOld")
    val repeatNewPassword: String
)
