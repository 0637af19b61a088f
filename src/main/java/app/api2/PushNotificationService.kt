/*
 * Retrofit POST of ParamsNotificationPushLopd as the body, returning a raw Response. Its signature
 * matches LopdNotificationService, so only the URL the caller passes separates the two.
 */
package app.api2

import com.zalnerix.common.entities.api.ParamsNotificationPushLopd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationService {

    @POST
    fun postPushNotification(
        @Url url : String,
        @Body params : ParamsNotificationPushLopd,
    ) : Deferred<Response<Unit>>
}
