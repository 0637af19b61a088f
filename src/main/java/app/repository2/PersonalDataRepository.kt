/*
 * Builds a members URL from a base string resource and an endpoint template filled with the stored
 * socio ID. It then fetches personal data through PersonalDataApi and awaits the call. The awaited
 * body, or any exception thrown along the way, is wrapped in a Result, so this method reports
 * errors as a Failure instead of throwing them.
 */
package app.repository2

import android.content.Context
import app.preferences.LoginPreferences
import app.preferences.SettingsPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.PersonalData
import app.api2.PersonalDataApi
import result.Result

class PersonalDataRepository(
    private val context: Context,
    private val personalDataApi: PersonalDataApi,
    val settingsPreferences: SettingsPreferences,
    private val loginPreferences: LoginPreferences
) {
    suspend fun getPersonalData(): Result<PersonalData> {
        return try {
            val urlBaseMembers = context.resources.getString(R.string.url_base_members)
            val socioId = loginPreferences.getSocioId()
            // The socio ID is read fresh on each call, so the URL always follows the currently
            // stored login.
            val endpoint = context.resources.getString(R.string.endpoint_get_personal_data, socioId)
            val url = urlBaseMembers + endpoint
            val response = personalDataApi.getPersonalData(url)
            Result.Success(response.await())
        } catch (throwable: Exception) {
            Result.Failure(throwable)
        }
    }
}
