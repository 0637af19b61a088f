/*
 * Reads the current language code from local settings, and over the network lists the available
 * languages and saves the member's choice. Both network calls send the access token and the
 * selected center ID as headers and turn any exception into Result.Error.
 */
package app.repository2

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.ChangeLanguage
import com.zalnerix.common.entities.api.LanguageDataSettings
import app.api.LanguageApi
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import result.Result

class ChangeLanguageRepository(
	private val context: Context,
	private val changeLanguageApi: LanguageApi,
	private val settingsRepository: SettingsRepository,
	private val loginPreferences: LoginPreferences,
	private val selectedCenterPreferences: SelectedCenterPreferences
) {

	/**
	 * No network call is made; the code comes from the stored language settings.
	 */
	fun getCurrentLanguage(): String {
		return settingsRepository.loadLanguageData().codeLanguage
	}

	suspend fun getLanguages(): Result<ArrayList<LanguageDataSettings>> {
		return try {

			val url =
				context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_get_languages)
			val token = loginPreferences.getAccessToken()
			val centerId = selectedCenterPreferences.getCenterId()

			val header = mapOf("token" to token, "idCentro" to centerId)
			val response =
				changeLanguageApi.fetchLanguages(url = url, header = header).await()

			Result.Success(response)
		} catch (exception: Exception) {
			Result.Error(exception, null)
		}
	}

	suspend fun saveLanguages(idIdioma: Int): Result<Unit> {
		return try {

			// The update endpoint is formatted with the member's socio ID as text.
			val url =
				context.getString(R.string.url_base_members) + context.getString(
					R.string.endpoint_update_languages,
					loginPreferences.getSocioId()
						.toString()
				)

			val token = loginPreferences.getAccessToken()
			val cetntroId = selectedCenterPreferences.getCenterId()
			val header = mapOf("token" to token, "idCentro" to cetntroId)
			val body = ChangeLanguage(
				idLanguage = idIdioma
			)

			// The response value is discarded; awaiting it only lets a failed call throw here and
			// become Result.Error.
			changeLanguageApi.updateLanguage(url = url, header = header, body = body).await()

			Result.Success(Unit)
		} catch (exception: Exception) {
			Result.Error(exception, null)
		}
	}

}
