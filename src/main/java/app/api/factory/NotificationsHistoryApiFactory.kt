package app.api.factory

import api.NotificationsHistoryApi
import retrofit2.Retrofit

/**
 * Builds the NotificationsHistoryApi client from the Retrofit instance resolved in this scope.
 */
val NotificationsHistoryApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(NotificationsHistoryApi::class.java)
}
