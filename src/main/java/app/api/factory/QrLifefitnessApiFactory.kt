package app.api.factory

import remote.QRLifefitnessApi
import retrofit2.Retrofit

/**
 * Builds the QRLifefitnessApi client from the Retrofit instance resolved in this scope.
 */
val QrLifefitnessApiFactory = { scope: zr.a_2, parametersHolder: wr.a_2 ->
    val retrofit : Retrofit=scope.a(Retrofit::class, null, null)
    retrofit.create(QRLifefitnessApi::class.java)
}
