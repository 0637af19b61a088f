/*
 * Gson-mapped notification settings; wantPreference is fixed once built, while
 * hasPushNotificationPending stays mutable after parsing.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

data class MemberPreferencesNotificationsDataSettings(
    @SerializedName("wantPreference")
    val wantPreference: Boolean,
    @SerializedName("hasPushNotificationPending")
    var hasPushNotificationPending: Boolean
)
