package com.zalnerix.common.entities.api.notifications

/**
 * The notifications the member has received.
 */
class NotificationsHistoryList : ArrayList<NotificationsHistoryItem>()
