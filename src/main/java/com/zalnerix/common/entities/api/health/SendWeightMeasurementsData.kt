/*
 * Wraps one WeightMeasurementData with an access token and center id; Gson uses each annotated key
 * instead of the property name.
 */
package com.zalnerix.common.entities.api.health

import com.google.gson.annotations.SerializedName

data class SendWeightMeasurementsData(
    @SerializedName("accessToken")
    val token: String,
    @SerializedName("idCentro")
    val idCenter: Int,
    @SerializedName("Medida")
    val measuse: WeightMeasurementData
)
