package app.repository2

import android.content.Context
import app.api2.DataDownloadSettingsApi
import app.format.NullableRanges
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import result.Result

/**
 * Asks the server to send the member a copy of their data; only the status code of the reply
 * is read.
 */
class DataDownloadRepository(
    private val context: Context,
    private val dataDownloadSettingsApi: DataDownloadSettingsApi,
    private val loginPreferences: LoginPreferences
) {

    /**
     * A status outside NullableRanges.range, or any exception, is returned as Result.Error.
     */
    suspend fun downloadMyData(): Result<Unit> {
        return try {
            val url = context.getString(R.string.url_base_members) +
                    context.getString(R.string.endpoint_data_download, loginPreferences.getSocioId())
            when (dataDownloadSettingsApi.getStatus(url).await().code()) {
                in NullableRanges.range -> Result.Success(Unit)
                else -> Result.Error(Throwable(), null)
            }
        } catch (exception: Exception) {
            Result.Error(exception, null)
        }
    }
}
