/*
 * Loads notification history pages from the repository on the IO dispatcher and publishes them as
 * one flat list in which each date key is followed by that date's notifications. Fetched pages
 * accumulate in notificationMap, so every successful fetch rebuilds the whole list from everything
 * loaded since the last reload. reloadNotifications clears the map and refetches from offset zero,
 * and markAllAsRead calls it after the repository succeeds. Results reach the view through the
 * LiveEvent fields.
 */
package notifications.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.notifications.history.ShowMoreState
import app.repository.notifications.NotificationsHistoryRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.api.notifications.PushNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class NotificationsHistoryViewModel(
    val settingsRepository: SettingsRepository,
    val notificationsHistoryRepository: NotificationsHistoryRepository
) : ViewModel() {

    val pageSize = 50
    var pageOffset = 0
    val notificationsList = LiveEvent<ArrayList<Any>>()
    val showMoreState = LiveEvent<ShowMoreState>()
    val hasUnreadNotifications = LiveEvent<Boolean>()
    /**
     * Maps a date key to that date's notifications; the set keeps one copy when an equal
     * notification arrives again from an overlapping page.
     */
    private val notificationMap = hashMapOf<String, HashSet<PushNotification>>()
    val markAllAsReadFailed = LiveEvent<Boolean>()

    fun reloadNotifications() {
        notificationMap.clear()
        // The local value shadows the field so that one request covers everything loaded so far:
        // with pageOffset 100 the limit becomes 150, and at offset 0 it stays 50.
        val pageSize = if (pageOffset == 0) pageSize else pageSize + pageOffset
        fetchNotificationHistory(0, pageSize, true)
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                notificationsHistoryRepository.markAllNotificationsAsRead()
            }
            if (result is Result.Success) {
                reloadNotifications()
            } else {
                markAllAsReadFailed.setValue(true)
            }
        }
    }

    /**
     * A null offset or limit falls back to pageOffset or to the pageSize field.
     */
    fun fetchNotificationHistory(offset: Int?, limit: Int?, checkNotificationsRead: Boolean) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                notificationsHistoryRepository.getNotificationHistory(offset ?: pageOffset, limit ?: pageSize)
            }
            if (result is Result.Success) {
                for (notificationsHistoryItem in result.data) {
                    if (notificationMap.containsKey(notificationsHistoryItem.dateSent)) {
                        notificationMap[notificationsHistoryItem.dateSent]?.addAll(
                                notificationsHistoryItem.push
                        )
                    } else {
                        notificationMap[notificationsHistoryItem.dateSent] = hashSetOf<PushNotification>().apply { addAll(notificationsHistoryItem.push) }
                    }
                }
                val notificationList = ArrayList<Any>()
                // Newest date key first; each key is added as its own String header entry,
                // followed by that date's notifications, newest first.
                for (key in notificationMap.keys.sortedWith(DateKeyComparator())) {
                    notificationList.add(key)
                    notificationMap[key]?.let { notifications ->
                        notificationList.addAll(notifications.sortedWith(PushNotificationDateComparator()))
                    }
                }

                notificationsList.setValue(notificationList)

                // Only an empty page hides show-more, so a page shorter than the limit still shows
                // it.
                showMoreState.setValue(if (result.data.isEmpty()) ShowMoreState.NOT_SHOW_MORE else ShowMoreState.SHOW_MORE)
                if (checkNotificationsRead) {
                    // Runs in a new scope outside viewModelScope, so the view model's cancellation
                    // does not stop it; postValue is used because this runs off the main thread,
                    // and any exception from loading preferences posts false.
                    CoroutineScope(Dispatchers.IO).launch {
                        val resultUpdateSettings = withContext(Dispatchers.IO) {
                            settingsRepository.updateSettings()
                        }
                        hasUnreadNotifications.postValue(
                                try {
                                    if (resultUpdateSettings is Result.Success) {
                                        settingsRepository.loadMemberPreferences().notifications.hasPushNotificationPending
                                    } else {
                                        false
                                    }
                                } catch (exception: Exception) {
                                    false
                                })
                    }
                }
            } else if (result is Result.Failure) {
                // On failure the list is emptied, while showMoreState and notificationMap keep
                // their previous values.
                notificationsList.setValue(arrayListOf())
            }
        }
    }
}
