/*
 * Gson payload wrapping one string under the JSON key password.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class Password(
    @SerializedName("password") val password: String
)
