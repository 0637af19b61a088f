/*
 * Retrofit GET that returns the raw Response with a Unit body, exposing the HTTP status and
 * headers rather than a parsed body.
 */
package app.api2

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DataDownloadSettingsApi {

    @GET
    fun getStatus(
        @Url url: String
    ): Deferred<Response<Unit>>
}
