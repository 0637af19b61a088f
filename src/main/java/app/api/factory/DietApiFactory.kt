package app.api.factory

import diet.DietApi
import retrofit2.Retrofit

/**
 * Builds the DietApi client from the Retrofit instance resolved in this scope.
 */
val DietApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(DietApi::class.java)
}
