/*
 * Carries a login response parsed by Gson: the user id, token, publicToken, a language code and a
 * list of CentersData.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("idUser")
    val idUser: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("publicToken")
    val publicToken: String,
    @SerializedName("codeLanguage")
    val codeLanguage: String,
    @SerializedName("centers")
    val centers: List<CentersData>
)
