/*
 * Outer wrapper whose key d holds a ResponseResultResetPassword for Gson.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResultResetPassword(
    @SerializedName("d")
    val d: ResponseResultResetPassword
)
