/*
 * Describes an external app by URL, Android package, token and API key, each defaulting to an
 * empty string.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ExternalApp(
    val url: String = "",
    @SerializedName("package")
    val packageAndroid: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("apiKey")
    val apiKey: String = ""
)
