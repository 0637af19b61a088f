/*
 * Holds a room's id, name, capacity and optional description; @Parcelize generates Parcelable
 * support.
 */
package com.zalnerix.common.entities.api.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Room(
    val capacity: Int,
    val description: String? = null,
    val id: Int,
    val room: String
) : Parcelable
