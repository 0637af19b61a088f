/*
 * Gson-mapped terms block holding the single isAcceptedLOPD flag from JSON.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesTermsDataSettings(
    @SerializedName("isAcceptedLOPD")
    val isAcceptedLOPD: Boolean
)
