/*
 * Builds each request URL by joining a base string resource to a formatted endpoint resource, then
 * awaits the matching NotificationsApi call. Every method turns its outcome into a Result, and any
 * exception thrown while building the URL or calling the API becomes Result.Failure with a null
 * second argument.
 */
package app.repository.notifications

import android.content.Context
import api.NotificationsApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import result.Result

class NotificationsHistoryRepository(
    val context: Context,
    val notificationsHistoryApi: NotificationsApi
) {
    /**
     * page and perPage go into the endpoint format without any range checks, so zero or negative
     * values reach the server unchanged.
     */
    suspend fun getNotificationHistory(
        page: Int,
        perPage: Int
    ): Result<NotificationsHistoryList> {
        return try {
            // The URL is plain string concatenation, so the base resource must supply any
            // separator the endpoint needs.
            val listUrl = context.run {
                // The endpoint takes the page size before the page number
                getString(R.string.url_base_notifications) +
                        getString(
                            R.string.endpoint_get_notifications_history,
                            perPage,
                            page
                        )
            }
            // await suspends until the call completes; an error it throws falls through to the
            // catch below instead of escaping.
            val response = notificationsHistoryApi.getNotificationsHistory(listUrl).await()
            Result.Success(response)
        } catch (error: Exception) {
            // A failure from getString, such as a format mismatch, is caught here too, not just
            // network errors.
            Result.Failure(error, null)
        }
    }

    suspend fun markAllNotificationsAsRead(): Result<Unit> {
        return try {
            val listUrl = context.run {
                getString(R.string.url_base_notifications) +
                        getString(R.string.endpoint_mark_all_notification_as_read)
            }
            // The body returned by putResponse is ignored; Success(Unit) only signals that the
            // call completed without throwing.
            notificationsHistoryApi.putResponse(listUrl).await()
            Result.Success(Unit)
        } catch (error: Exception) {
            Result.Failure(error, null)
        }
    }

    /**
     * notificationId is formatted straight into the endpoint resource, and this method calls
     * putStatus, unlike markAllNotificationsAsRead.
     */
    suspend fun markNotificationAsRead(
        notificationId: Int
    ): Result<Unit> {
        return try {
            val listUrl = context.run {
                getString(R.string.url_base_notifications) +
                        getString(R.string.endpoint_mark_notification_as_read, notificationId)
            }
            notificationsHistoryApi.putStatus(listUrl).await()
            Result.Success(Unit)
        } catch (error: Exception) {
            Result.Failure(error, null)
        }
    }
}
