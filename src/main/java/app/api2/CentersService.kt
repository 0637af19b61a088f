/*
 * Retrofit GET that returns CentersDataList from a caller-given URL, with request headers supplied
 * on each call as a name-to-value map.
 */
package app.api2

import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface CentersService {
    @GET
    fun getCenters(
        @Url url:String,
        @HeaderMap headersList: Map<String, String>
    ): Deferred<CentersDataList>
}
