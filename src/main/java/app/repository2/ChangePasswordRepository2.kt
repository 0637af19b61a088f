package app.repository2

import android.content.Context
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import app.api2.ChangePasswordApi
import app.util.Encoder
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters

/**
 * Sets a new password for the signed-in account (no old password is asked for): the new
 * password goes in both password fields. A failed request throws, for the caller to catch.
 */
class ChangePasswordRepository2 (
    private val context: Context,
    private val changePasswordApi: ChangePasswordApi,
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences
) {

    suspend fun changePassword(password: String): ChangePassword {
        val url = context.resources.getString(R.string.url_base) +
                context.resources.getString(R.string.endpoint_change_password)
        val encodedPassword = Encoder().encode(password)
        val parameters = ChangePasswordParameters(
            accessToken = loginPreferences.getAccessToken(),
            idCenter = selectedCenterPreferences.getCenterId(),
            newPassword = encodedPassword,
            repeatNewPassword = encodedPassword,
        )
        return changePasswordApi.changePassword(url, parameters).await()
    }
}
