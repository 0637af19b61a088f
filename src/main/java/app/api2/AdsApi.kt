/*
 * Retrofit contract that fetches AdsData from a full URL supplied by the caller, returned as a
 * Deferred.
 */
package app.api2

import com.zalnerix.common.entities.api.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface AdsApi {
    @GET
    fun getNotifications(
        @Url url: String
    ): Deferred<AdsData>
}
