/*
 * Retrofit POST that sends ParamsResetPassword as the request body and returns the raw Response,
 * so the caller reads the outcome from the HTTP status.
 */
package app.api2

import com.zalnerix.common.entities.api.ParamsResetPassword
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ResetPasswordApi {
    @POST
    fun resetPassword(
        @Url url: String,
        @Body params: ParamsResetPassword
    ): Deferred<Response<Unit>>
}
