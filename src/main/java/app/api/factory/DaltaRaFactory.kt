package app.api.factory

import daltara.DaltaRa
import retrofit2.Retrofit

/**
 * Builds the DaltaRa client from the Retrofit instance resolved in this scope.
 */
val DaltaRaFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(DaltaRa::class.java)
}
