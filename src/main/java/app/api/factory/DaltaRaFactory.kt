package app.api.factory

import daltara.DaltaRa
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the DaltaRa client from the Retrofit instance resolved in this scope.
 */
val DaltaRaFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(DaltaRa::class.java)
}
