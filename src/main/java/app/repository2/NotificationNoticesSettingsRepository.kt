/*
 * Sends the user's choice about receiving push notices to the server, for the user id stored in
 * LoginPreferences. Success or any exception is reported as a Result.
 */
package app.repository2

import android.content.Context
import app.api2.PushNotificationService
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import result.Result

class NotificationNoticesSettingsRepository(
    private val context: Context,
    private val checkNotificationApi: PushNotificationService,
    val settingsPreferences: SettingsPreferences,
    private val loginPreferences: LoginPreferences
) {
    suspend fun checkNotification(enable: Boolean): Result<Unit> {
        return try {
            val baseUrl = context.getString(R.string.url_base_members)
            val userID = loginPreferences.getSocioId()
            // The user id is formatted into the endpoint string resource. Every exception, HTTP
            // errors included, becomes a Failure without a parsed error item, unlike the login
            // calls.
            val endPoint = context.getString(R.string.endpoint_check_notification, userID)
            val url = baseUrl + endPoint
            checkNotificationApi.postPushNotification(
                url,
                ParamsNotificationPushLopd(wantPreference = enable)
            ).await()
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(exception, null)
        }
    }
}
