/*
 * Sends a change-password request for the logged-in user at the selected center and returns the
 * server reply as a Result. The access token and center id come from the login and center
 * preferences. Both password values go through Encoder before they are sent.
 */
package app.repository2

import android.content.Context
import app.api2.ChangePasswordApi
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.preferences.SettingsPreferences
import app.util.Encoder
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters
import result.Result
import result.Result.Failure
import result.Result.Success
import kotlin.coroutines.cancellation.CancellationException

class ChangePasswordRepository(
    private val context: Context,
    private val changePasswordApi: ChangePasswordApi,
    private val settingsPreferences: SettingsPreferences,
    private val centerPreferences: SelectedCenterPreferences,
    private val loginPreferences: LoginPreferences,
) {

    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result<ChangePassword> {
        return try {
            // The address is the base URL resource with the endpoint path appended as plain text,
            // so the two resources must agree on the slash between them.
            val url = context.resources.getString(R.string.url_base) +
                    context.resources.getString(R.string.endpoint_change_password)

            val parameters = ChangePasswordParameters(
                accessToken = loginPreferences.getAccessToken(),
                idCenter = centerPreferences.getCenterId(),
                repeatNewPassword = Encoder().encode(oldPassword),
                newPassword = Encoder().encode(newPassword),
            )

            val response = changePasswordApi
                .changePassword(url, parameters)
                .await()
            Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }
}
