/*
 * Pairs activity and member ids; SerializedName fixes their Gson JSON key names.
 */
package com.zalnerix.common.entities.api.booking

import com.google.gson.annotations.SerializedName

data class AssignFavoriteActivitiesData(
    @SerializedName("idActivity")
    val idActivity: Int,
    @SerializedName("idMember")
    val idMember: Int
)
