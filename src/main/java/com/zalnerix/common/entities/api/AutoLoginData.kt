/*
 * Gson maps the JSON array "Centros" onto the centers list.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class AutoLoginData(
    @SerializedName("Centros")
    val listCenters: List<CentersDataAutoLogin>,
)
