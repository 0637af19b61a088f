/*
 * Maps a JSON field named value onto one string through Gson's SerializedName.
 */
package com.zalnerix.common.entities.api.profile

import com.google.gson.annotations.SerializedName

data class ResponseAvatar(
    @SerializedName("value")
    val value: String
)
