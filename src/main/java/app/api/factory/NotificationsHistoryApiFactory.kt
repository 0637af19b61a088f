package app.api.factory

import api.NotificationsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the NotificationsApi client from the Retrofit instance resolved in this scope.
 */
val NotificationsHistoryApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(NotificationsApi::class.java)
}
