package app.api.factory

import retrofit2.Retrofit
import training.api.AddOrReplaceApi

/**
 * Builds the AddOrReplaceApi client from the Retrofit instance resolved in this scope.
 */
val AddOrReplaceApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(AddOrReplaceApi::class.java)
}
