package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import polls.api.PollService
import retrofit2.Retrofit

/**
 * Builds the PollService client from the Retrofit instance resolved in this scope.
 */
val PollsApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(PollService::class.java)
}
