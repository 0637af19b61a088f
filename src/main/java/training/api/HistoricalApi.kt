/*
 * Declares one suspending Retrofit GET that fetches historical sessions from a URL the caller
 * builds.
 */
package training.api

import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import retrofit2.http.GET
import retrofit2.http.Url

interface HistoricalApi {

    @GET
    suspend fun getHistoricalSessions(@Url url: String): HistoricalSessionsList

}
