package app.api.factory

import app.api2.QrHeadersApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the QrHeadersApi client from the Retrofit instance resolved in this scope.
 */
val QrLifefitnessApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(QrHeadersApi::class.java)
}
