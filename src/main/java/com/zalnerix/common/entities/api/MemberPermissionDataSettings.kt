/*
 * Holds the member's boolean flags read from JSON: booking rights, temporary-password state, and
 * whether each optional feature or poll is wanted, active or answered.
 */
package com.zalnerix.common.entities.api

import com.google.gson.annotations.SerializedName

/**
 * Every SerializedName equals its property name, so a property can be renamed only if its
 * annotation keeps the server key.
 */
data class MemberPermissionDataSettings(
    @SerializedName("canBook")
    val canBook: Boolean,
    @SerializedName("isTemporalPassword")
    val isTemporalPassword: Boolean,
    @SerializedName("isActiveHealthScore")
    val isActiveHealthScore: Boolean,
    @SerializedName("isActiveNagi")
    val isActiveNagi: Boolean,
    @SerializedName("isActiveGoFitPlus")
    val isActiveGoFitPlus: Boolean,
    @SerializedName("isActiveOnBoarding")
    val isActiveOnBoarding: Boolean,
    @SerializedName("isAnsweredOnBoarding")
    val isAnsweredOnBoarding: Boolean,
    @SerializedName("isActiveScale")
    val isActiveScale: Boolean,
    @SerializedName("wantPolls")
    val wantPolls: Boolean,
    @SerializedName("isActiveServicePremiun")
    val isActiveServicePremiun: Boolean
)
