/*
 * Reply body for Gson; data comes from key d, and the other fields keep their own names.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class ResponseD(
    val Id: Int,
    val Result: Int,
    val __type: String,
    @SerializedName("d")
    val data: String
)
