/*
 * Declares suspending Retrofit calls for exercise series: reading series data, saving, updating
 * and submitting a series list, and changing a series' observations or execution type. Each takes
 * its full address through @Url.
 */
package training.api

import com.zalnerix.common.entities.api.training.series.BraroViaData
import com.zalnerix.common.entities.api.training.series.BraroViaList
import com.zalnerix.common.entities.api.training.series.UpdateObservationsSerie
import com.zalnerix.common.entities.api.training.series.UpdateTypeExecution
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Save and update both send an BraroViaList and get the list back, while submit returns only a
 * status.
 */
interface SeriesApi {

    @POST
    suspend fun saveSeries(
        @Url url: String,
        @Body series: BraroViaList
    ): BraroViaList

    @GET
    suspend fun getBraroViaData(@Url url: String): BraroViaData

    /**
     * Calls that return Response<Unit> do not throw on a non-2xx status, so the caller must check
     * isSuccessful. The calls that return a decoded body throw HttpException instead.
     */
    @PUT
    suspend fun updateSerieObservations(
        @Url url: String,
        @Body observations: UpdateObservationsSerie
    ): Response<Unit>

    @PUT
    suspend fun updateSeries(
        @Url url: String,
        @Body series: BraroViaList
    ): BraroViaList

    @POST
    suspend fun submitSeries(
        @Url url: String,
        @Body series: BraroViaList
    ): Response<Unit>

    @PUT
    suspend fun updateSerieExecutionType(
        @Url url: String,
        @Body execution: UpdateTypeExecution
    ): Response<Unit>

}
