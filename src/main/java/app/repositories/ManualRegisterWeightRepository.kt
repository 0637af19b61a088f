/*
 * Uploads a manually entered weight record for the current user and reports the outcome as a
 * Result.
 */
package app.repositories

import android.content.Context
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import result.Result
import weightapi.SendWeightMeasurementsApi

class ManualRegisterWeightRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val sendWeightMeasurementsApi: SendWeightMeasurementsApi,
) {

    suspend fun saveManualRegisterWeight(data: ManualRegisterWeightData): Result<Unit> = try {
        // The endpoint is formatted with the user id from LoginRepository and appended to the
        // members base URL.
        val url = context.getString(R.string.url_base_members) +
                context.getString(
                    R.string.endpoint_save_manual_scale_data,
                    loginRepository.getUserId()
                )
        // The call's result is discarded, so finishing without an exception is what counts as
        // success.
        sendWeightMeasurementsApi.saveManualScaleData(url, data).await()
        Result.Success(Unit)
    } catch (exception: Exception) {
        Result.Failure(exception, null)
    }
}
