/*
 * Password reset reply: Gson fills result from key Result and d from key d.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResponseResultResetPassword(
    @SerializedName("Result")
    val result: String,
    @SerializedName("d")
    val d: String
)
