/*
 * Declares Retrofit registration calls, each addressed by a full URL passed at call time and
 * returning a Deferred to await.
 */
package register.api

import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RegisterApi {
    /**
     * Response<Unit> exposes the HTTP status while ignoring any body.
     */
    @GET
    fun getUrl(@Url url: String): Deferred<Response<Unit>>

    @POST
    fun postUrl(@Url url: String): Deferred<Response<Unit>>

    /**
     * Headers in the map are added to this request only.
     */
    @GET
    fun getCenters(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>
    ): Deferred<CentersToRegister>

    @POST
    fun signUp(@Url url: String, @Body signUpData: RegisterData): Deferred<SignUpResponse>
}
