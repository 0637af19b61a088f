/*
 * Wraps a list of weight records, read from the JSON key aaData via Gson, with record counts.
 */
package com.zalnerix.common.entities.api.healthtest

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WeightHistory(
    @SerializedName("aaData")
    val history: ArrayList<WeightUnitData>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Any
)
