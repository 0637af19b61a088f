/*
 * Gson payload whose user property is sent under the JSON key email, with idTgCustom defaulting to
 * null.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ParamsResetPassword(
        @SerializedName("email")
        val user: String,
        @SerializedName("idTgCustom")
        val idTgCustom: Long? = null
)
