/*
 * Bundles a center's permission flags, its settings and, optionally, the center record into one
 * Gson-parsed response.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * The center field may be absent from the JSON, in which case it stays null.
 */
data class CenterSettingAndPermissionDataSettings(
    @SerializedName("centerPermission")
    val centerPermission: CenterPermissionDataSettings,

    @SerializedName("centerSetting")
    val centerSetting: CenterDataSettings,

    @SerializedName("center")
    val center: CentersData? = null
)
