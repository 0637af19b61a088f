/*
 * Holds a notification's visible title and body text; both are required and non-null.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParseAlertNotification(
    val title: String,
    val body: String
): Parcelable
