package app.repository2

import android.content.Context
import app.preferences.LoginPreferences
import app.api2.LopdNotificationService as LopdApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import result.Result

/**
 * Sends the member's LOPD (data protection) choice to the server; nothing is stored locally.
 */
class LopdRepository(
	private val context: Context,
	private val acceptLopdApi: LopdApi,
	private val loginPreferences: LoginPreferences
) {

	/**
	 * The stored socioId is formatted into the endpoint string, as for the notification choice;
	 * any failure, including a status outside NullableRanges.range, is returned as Failure.
	 */
	suspend fun acceptLopd(accepted: Boolean): Result<Unit> {
		return try {
			val url = context.getString(R.string.url_base_members) +
					context.getString(R.string.endpoint_accept_lopd, loginPreferences.getSocioId())
			val response = acceptLopdApi.postLopdNotification(
				url,
				ParamsNotificationPushLopd(wantPreference = accepted)
			).await()
			if (response.isSuccessful) {
				Result.Success(Unit)
			} else {
				Result.Failure(Throwable(response.code().toString()), null)
			}
		} catch (exception: Exception) {
			Result.Failure(exception, null)
		}
	}
}
