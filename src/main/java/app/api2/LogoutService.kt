/*
 * Retrofit POST that sends LogoutParams as the body and returns the raw Response, so the caller
 * sees the HTTP status rather than a parsed body.
 */
package app.api2

import com.zalnerix.common.entities.api.LogoutParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutService {

    @POST
    fun logout(
        @Url url : String,
        @Body params : LogoutParams,
    ) : Deferred<Response<Unit>>
}
