/*
 * Retrofit DELETE to a URL given per call, awaited as a Deferred response with no body.
 */
package app.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

interface ResourceApi {

    @DELETE
    fun deleteResource(
        @Url url: String?
    ): Deferred<Response<Unit>>
}
