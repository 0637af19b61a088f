/*
 * Holds an Int bodyPart, a String date, an Int id and a Double perimeter; @Parcelize generates the
 * Parcelable code, so it can travel in a Bundle or Intent.
 */
package com.zalnerix.common.entities.api.healthtest.measurements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasurementsDataItem(
    val bodyPart: Int,
    val date: String,
    val id: Int,
    val perimeter: Double
) : Parcelable
