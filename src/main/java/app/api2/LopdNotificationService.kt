/*
 * Retrofit POST of ParamsNotificationPushLopd to a caller-given URL, returning the raw Response
 * with a Unit body. PushNotificationService has the same signature.
 */
package app.api2

import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LopdNotificationService {

    @POST
    fun postLopdNotification(
        @Url url : String,
        @Body params : ParamsNotificationPushLopd,
    ) : Deferred<Response<Unit>>
}
