/*
 * Suspending Retrofit GET that sends per-call headers from a map and returns the parsed
 * ExternalApp directly, with no Deferred.
 */
package app.api2

import com.zalnerix.common.entities.api.ExternalApp
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface ExternalAppService {
    @GET
    suspend fun getExternalApp(
        @Url url: String,
        @HeaderMap headersList: Map<String, String>
    ): ExternalApp
}
