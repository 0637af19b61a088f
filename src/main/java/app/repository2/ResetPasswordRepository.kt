/*
 * Posts a password reset request made of the username and an optional numeric socio ID to the
 * members base URL. Success is reported only when the awaited response is marked successful. Every
 * other outcome, thrown or not, becomes a Failure.
 */
package app.repository2

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ParamsResetPassword
import app.api2.ResetPasswordApi
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class ResetPasswordRepository(
    private val context: Context,
    private val resetPasswordApi: ResetPasswordApi
) {
    suspend fun resetPassword(username: String, socioId: String): Result<Unit> {
        return try {
            val urlBaseMembers = context.getString(R.string.url_base_members)
            val endPoint = context.getString(R.string.endpoint_post_reset_password)
            val url = urlBaseMembers + endPoint
            // For example, "" and "12a" both become null and "42" becomes 42L, so a malformed ID
            // is sent as null instead of failing the request.
            val socioIdLong = try {
                if (socioId.isNotEmpty()) socioId.toLong() else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val resetPasswordData = ParamsResetPassword(username, socioIdLong)
            val response = resetPasswordApi.resetPassword(url, resetPasswordData)
            val responseBody = response.await()
            // An unsuccessful response does not throw, so it is checked here and turned into a
            // Failure whose bare Throwable has no message.
            if (responseBody.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Failure(Throwable())
            }
        } catch (throwable: Exception) {
            Result.Failure(throwable)
        }
    }
}
