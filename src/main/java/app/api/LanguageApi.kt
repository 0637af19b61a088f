/*
 * Retrofit endpoints to list languages and to change the language. Each call takes its full URL
 * and headers per request and returns a Deferred to await.
 */
package app.api

import com.zalnerix.common.entities.api.ChangeLanguage
import com.zalnerix.common.entities.api.LanguageDataSettings

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface LanguageApi {
    @GET
    fun fetchLanguages(
        @Url url: String,
        @HeaderMap header: Map<String, String>
    ): Deferred<ArrayList<LanguageDataSettings>>

    /**
     * The body may be null, and the response has no parsed body.
     */
    @PUT
    fun updateLanguage(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @Body body: ChangeLanguage?
    ): Deferred<Response<Unit>>
}
