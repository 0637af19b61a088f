/*
 * Retrofit POST with no body that carries all its data in the per-call header map and returns a
 * raw Response.
 */
package app.api2

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface QrHeadersApi {
    @POST
    fun sendQrLogin(
        @Url url : String,
        @HeaderMap headers : Map<String,String>
    ) : Deferred<Response<Unit>>
}
