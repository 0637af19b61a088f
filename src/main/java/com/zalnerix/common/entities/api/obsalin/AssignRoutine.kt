/*
 * Payload of an access token plus center and routine ids, which Gson serializes under the keys
 * idCentro and idRutina.
 */
package com.zalnerix.common.entities.api.obsalin

import com.google.gson.annotations.SerializedName

data class AssignRoutine(
    val accessToken: String,
    @SerializedName("idCentro")
    val idCenter: Int,
    @SerializedName("idRutina")
    val idRoutine: Int
)
