/*
 * Gson-mapped payload carrying only the wantPreference flag under that key.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesWantPreferencesDataSettings(
    @SerializedName("wantPreference")
    val wantPreference: Boolean
)
