/*
 * Wraps the health-sync API calls in Result values. Each suspend method awaits its call and turns
 * any exception, HTTP or otherwise, into Result.Failure. registerDeviceId builds a sync id from
 * the member id in the login preferences plus a random UUID, stores it in currentDevice, and then
 * posts it to a URL made of two string resources.
 */
package app.repositories

import android.content.Context
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import app.api.SyncHealthApi
import app.preferences.DeviceIdPreferences
import app.preferences.LoginPreferences
import result.Result
import retrofit2.HttpException
import java.util.UUID

class SyncDataFitRepository constructor(
    private val context: Context,
    private val syncHealthApi: SyncHealthApi,
    private val loginPreferences: LoginPreferences,
    val deviceIdPreference: DeviceIdPreferences,
) {
    /**
     * Lateinit and set only by registerDeviceId, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDevice: String

    suspend fun getLastSyncDate(deviceID: String): Result<LastSyncDate> {
        return try {
            val response = syncHealthApi.getLastSyncDate(deviceID)
            Result.Success(response.await())
        } catch (error: HttpException) {
            Result.Failure(error)
        } catch (error: Exception) {
            Result.Failure(error)
        }
    }

    /**
     * For example, a socio id of 42 gives "42_" followed by a 36-character random UUID.
     */
    fun generateSyncId(): String = String.format("%s_%s", loginPreferences.getSocioId(), UUID.randomUUID().toString())


    suspend fun registerDeviceId(): Result<Unit> {
        return try {
            // currentDevice is assigned before the request is sent, so it keeps the new id even
            // when registration fails.
            val deviceId = generateSyncId().apply {
                currentDevice = this
            }
            syncHealthApi.registerDeviceId(
                context.getString(R.string.url_base_members) +
                        context.getString(R.string.endpoint_register_health_device_id),
                RegisterDeviceId(deviceId)
            ).await()

            return Result.Success(Unit)

        } catch (error: HttpException) {
            Result.Failure(error)
        } catch (error: Exception) {
            Result.Failure(error)
        }
    }


    suspend fun setDeviceDataDays(
        syncId: String,
        days: ArrayList<SyncDayDataFit>
    ): Result<Unit> {
        return try {
            // The days list is sent as given; an empty list is still posted.
            syncHealthApi.setDeviceDataDays(syncId, days).await()
            Result.Success(Unit)
        } catch (error: HttpException) {
            Result.Failure(error)
        } catch (error: Exception) {
            Result.Failure(error)
        }
    }


}
