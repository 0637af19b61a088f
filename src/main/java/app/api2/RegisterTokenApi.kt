/*
 * Retrofit POST that sends RegisterTokenData as the body to a caller-given URL. The raw Response
 * with a Unit body exposes only the status and headers.
 */
package app.api2

import com.zalnerix.common.entities.api.RegisterTokenData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegisterTokenApi {

    @POST
    fun registerToken(
        @Url url: String,
        @Body data: RegisterTokenData,
    ): Deferred<Response<Unit>>
}
