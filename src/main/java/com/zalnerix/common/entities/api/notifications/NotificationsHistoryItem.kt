/*
 * Groups the push notifications listed under one send date, kept as text.
 */
package com.zalnerix.common.entities.api.notifications

data class NotificationsHistoryItem(val dateSent: String, val push: List<PushNotification>)
