package app.api.factory

import register.api.SignUpApi
import retrofit2.Retrofit

/**
 * Builds the SignUpApi client from the Retrofit instance resolved in this scope.
 */
val SignUpApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(SignUpApi::class.java)
}
