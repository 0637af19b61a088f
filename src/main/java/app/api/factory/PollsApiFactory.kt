package app.api.factory

import polls.api.PollsApi
import retrofit2.Retrofit

/**
 * Builds the PollsApi client from the Retrofit instance resolved in this scope.
 */
val PollsApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(PollsApi::class.java)
}
