/*
 * Retrofit interface for notification calls, each made to a full URL given by @Url and returned as
 * a Deferred: one call fetches the history list and two send PUTs without a body.
 */
package api

import com.zalnerix.common.entities.api.notifications.NotificationsHistoryList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface NotificationsApi {

    @GET
    fun getNotificationsHistory(@Url url: String): Deferred<NotificationsHistoryList>

    @PUT
    fun putResponse(
        @Url url: String,
    ): Deferred<Response<Unit>>

    @PUT
    fun putStatus(
        @Url url: String,
    ): Deferred<Response<Unit>>

}
