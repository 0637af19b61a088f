package api

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url
import sq.i0_2

interface NotificationsApi {

    @GET
    fun getNotificationsHistory(@Url url: String): i0_2<NotificationsHistoryList>

    @PUT
    fun putResponse(
        @Url url: String,
    ): i0_2<Response<Unit>>

    @PUT
    fun putStatus(
        @Url url: String,
    ): i0_2<Response<Unit>>

}
