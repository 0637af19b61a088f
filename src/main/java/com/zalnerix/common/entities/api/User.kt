package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * User credentials
 *
 * @param nickname nickname of the user
 * @param password password of the user
 */

data class User(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("password")
    val password: String
)
