package app.api.factory

import onboarding.api.BraveVanApi
import retrofit2.Retrofit

/**
 * Builds the BraveVanApi client from the Retrofit instance resolved in this scope.
 */
val BraveVanApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(BraveVanApi::class.java)
}
