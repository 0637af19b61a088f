package app.api.factory

import remote.AdsApi
import retrofit2.Retrofit

/**
 * Builds the AdsApi client from the Retrofit instance resolved in this scope.
 */
val AdsApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(AdsApi::class.java)
}
