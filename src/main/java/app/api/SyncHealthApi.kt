package app.api

import com.zalnerix.common.entities.api.LastSyncDate
import com.zalnerix.common.entities.api.RegisterDeviceId
import com.zalnerix.common.entities.api.SyncDayDataFit
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Health data sync for the device; every call takes its full URL from the caller.
 */
interface SyncHealthApi {

    @GET
    fun getLastSyncDate(
        @Url url: String
    ): Deferred<LastSyncDate>

    @POST
    fun registerDeviceId(
        @Url url: String,
        @Body registerDeviceId: RegisterDeviceId
    ): Deferred<Response<Unit>>

    /**
     * The whole list of days goes in one request body.
     */
    @POST
    fun setDeviceDataDays(
        @Url url: String,
        @Body days: ArrayList<SyncDayDataFit>
    ): Deferred<Response<Unit>>
}
