/*
 * Retrofit POST that serializes ChangePasswordParameters as the request body to a caller-given URL
 * and parses the reply into ChangePassword, wrapped in a Deferred.
 */
package app.api2

import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePasswordApi {
    @POST
    fun changePassword(
        @Url url:String,
        @Body params: ChangePasswordParameters
    ): Deferred<ChangePassword>
}
