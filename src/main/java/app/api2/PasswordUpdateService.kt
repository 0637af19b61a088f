/*
 * Retrofit POST where the map named parameters is sent as HTTP headers rather than query
 * parameters, the Password object is serialized as the body, and the raw Response is returned.
 */
package app.api2

import com.zalnerix.common.entities.api.Password
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PasswordUpdateService {

    @POST
    fun updatePassword(
        @Url url : String,
        @HeaderMap parameters : Map<String,String>,
        @Body password : Password,
    ): Deferred<Response<Unit>>
}
