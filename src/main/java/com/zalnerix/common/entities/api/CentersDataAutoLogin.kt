/*
 * Holds one center's auto-login data: center, user, access token and language. Gson reads each
 * field from the JSON key in its SerializedName, so the wire names differ from the Kotlin names.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class CentersDataAutoLogin(
    @SerializedName("idCentro")
    val idCenter: Int,
    @SerializedName("nombre")
    val nameCenter: String,
    @SerializedName("address")
    val addressCenter: String? = null,
    @SerializedName("publicToken")
    val publicToken: String? = null,
    @SerializedName("idSocio")
    val userId: Int,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("idioma")
    val codeLanguage: String
)
