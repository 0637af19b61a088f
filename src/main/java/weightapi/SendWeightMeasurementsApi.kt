package weightapi

import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import com.zalnerix.common.entities.api.health.SendWeightMeasurementsData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Weighings from the scale and weights entered by hand; only the status comes back.
 */
interface SendWeightMeasurementsApi {

    @POST
    fun sendWeightMeasurements(
        @Url url: String,
        @Body data: SendWeightMeasurementsData
    ): Deferred<Response<Unit>>

    @POST
    fun saveManualScaleData(
        @Url url: String,
        @Body data: ManualRegisterWeightData
    ): Deferred<Response<Unit>>
}
