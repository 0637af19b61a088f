/*
 * Parcelable set of values for registering a calendar entry: a sub-filter id, at most one of each
 * optional activity, sport or exercise, an edition flag and a time.
 */
package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlinx.parcelize.Parcelize

/**
 * Only subFilterId is required; when omitted, timeInMillis is -1, isEdition is false and the
 * references are null.
 */
@Parcelize
data class RegisterInCalendarDetailsData(
    val subFilterId: Int,
    val activity: Activity? = null,
    val sport: Sport? = null,
    val exercise: Exercise? = null,
    val isEdition: Boolean = false,
    val timeInMillis: Long = -1
): Parcelable
