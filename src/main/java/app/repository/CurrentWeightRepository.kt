/*
 * Loads the member's current weight from the members API, wrapping success or failure in a Result.
 */
package app.repository

import android.content.Context
import app.home.api.CurrentWeightService
import app.preferences.LoginPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.home.CurrentWeightData
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class CurrentWeightRepository(
    private val context: Context,
    private val currentWeightApi: CurrentWeightService,
    private val loginPreferences: LoginPreferences
) {

    suspend fun getCurrentWeight(): Result<CurrentWeightData> {
        return try {
            // Builds the request URL from the members base URL plus the current-weight endpoint
            // formatted with the stored socio id.
            val url = "${context.getString(R.string.url_base_members)}${context.getString(
                R.string.endpoint_get_current_weight,
                loginPreferences.getSocioId()
            )}"
            val response = currentWeightApi.getCurrentWeight(url)
            Result.Success(response.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
