/*
 * Declares a Retrofit POST with no body whose deferred Response lets callers read the HTTP status.
 */
package api.booking

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface PostResponseService {
    @POST
    fun postWithResponse(
        @Url url: String
    ): Deferred<Response<Unit>>
}
