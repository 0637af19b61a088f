/*
 * Describes a single center parsed from JSON by Gson.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The id and name are non-null, while the address and publicToken fields are optional and default
 * to null.
 */
data class CentersData(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("publicToken")
    val publicToken: String? = null
)
