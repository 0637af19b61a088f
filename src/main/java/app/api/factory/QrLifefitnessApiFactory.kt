package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.QRLifefitnessApi
import retrofit2.Retrofit

/**
 * Builds the QRLifefitnessApi client from the Retrofit instance resolved in this scope.
 */
val QrLifefitnessApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(QRLifefitnessApi::class.java)
}
