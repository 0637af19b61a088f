/*
 * Center details used for registration; @Parcelize generates the Parcelable implementation from
 * these constructor properties.
 */
package com.zalnerix.common.entities.api.register.centers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CenterRegisterInfo(
    val id: Int,
    val name: String,
    val publicToken: String,
    val publicLOPDUrl: String,
    val isImperialMetric: Boolean
) : Parcelable
