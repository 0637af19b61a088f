/*
 * Sends scale weight measurements to the server together with the stored access token and the
 * selected center id, and reports the outcome as a Result.
 */
package app.repositories

import android.content.Context
import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import result.Result
import weightapi.SendWeightMeasurementsApi
import kotlin.coroutines.cancellation.CancellationException

class SendWeightMeasurementsRepository(
    private val context: Context,
    private val sendWeightMeasurementsApi: SendWeightMeasurementsApi,
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences,
) {

    suspend fun sendMeasurements(weightMeasurementData: WeightMeasurementData): Result<Unit> = try {
        // Both preference reads happen inside the try, so an exception here becomes a Failure.
        // That includes one from converting the center id with toInt.
        val accessToken = loginPreferences.getAccessToken()
        val centerId = selectedCenterPreferences.getCenterId().toInt()
        // The URL carries no id. The token and center id travel in the request body.
        val urlEndpoint = context.getString(R.string.url_base) +
                context.getString(R.string.endpoint_send_weighing)
        val sendWeightMeasurementsData = SendWeightMeasurementsData(
            accessToken, centerId, weightMeasurementData
        )
        sendWeightMeasurementsApi.sendWeightMeasurements(
            urlEndpoint, sendWeightMeasurementsData
        ).await()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e, null)
    }
}
