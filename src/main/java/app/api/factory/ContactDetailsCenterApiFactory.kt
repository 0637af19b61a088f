package app.api.factory

import remote.ContactDetailsCenterApi
import retrofit2.Retrofit

/**
 * Builds the ContactDetailsCenterApi client from the Retrofit instance resolved in this scope.
 */
val ContactDetailsCenterApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(ContactDetailsCenterApi::class.java)
}
