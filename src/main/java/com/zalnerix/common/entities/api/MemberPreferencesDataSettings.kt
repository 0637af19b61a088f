/*
 * Gson-mapped member preference settings, grouping the terms acceptance block with the
 * notifications block.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesDataSettings(
    @SerializedName("terms")
    val terms: MemberPreferencesTermsDataSettings,
    @SerializedName("notifications")
    val notifications: MemberPreferencesNotificationsDataSettings
)
