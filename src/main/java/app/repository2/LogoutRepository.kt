/*
 * Ends the session on the server by posting the access token, the selected center id and the
 * device token. Clearing stored preferences is a separate call. signOff2 does not clear anything
 * itself, so a caller that wants a local wipe must also call clearAllPreferences.
 */
package app.repository2

import android.content.Context
import app.api2.LogoutService
import app.chat.repository.ChatAuthRepository
import app.preferences.DeviceTokenPreferences
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences2.AppPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.LogoutParams
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class LogoutRepository(
    private val context: Context,
    private val logoutApi: LogoutService,
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences,
    private val preferencesUtils: AppPreferences,
    private val parseDeviceTokenPreference: DeviceTokenPreferences,
    private val chatAuthRepository: ChatAuthRepository
) {
    suspend fun signOff2(): Result<Unit> {
        return try {
            // The logout endpoint is built on url_base, not on the members base URL that the login
            // and external-app calls use.
            val url = context.resources.getString(R.string.url_base) + context.resources.getString(R.string.endpoint_logout)
            val accessToken = loginPreferences.getAccessToken()
            val splaSocio = centerPreferences.getCenterId()
            val deviceToken = parseDeviceTokenPreference.deviceToken
            logoutApi.logout(
                url,
                LogoutParams(
                    idCentro = splaSocio,
                    accessToken = accessToken,
                    token = deviceToken
                )
            ).await()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e, null)
        }
    }

    fun clearAllPreferences() {
        preferencesUtils.clearSharedPreferences()
    }
}
