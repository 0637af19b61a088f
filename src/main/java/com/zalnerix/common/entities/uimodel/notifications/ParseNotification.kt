/*
 * Combines a notification's data and alert parts; toConversationDto turns the pair into a chat
 * conversation item.
 */
package com.zalnerix.common.entities.uimodel.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParseNotification(
    val data: ParseDataNotification,
    val alert: ParseAlertNotification
): Parcelable
