package app.api.factory

import remote.OptionsMenuApi
import retrofit2.Retrofit

/**
 * Builds the OptionsMenuApi client from the Retrofit instance resolved in this scope.
 */
val OptionsMenuApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(OptionsMenuApi::class.java)
}
