package app.api.factory

import daltara.FormApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds the FormApi client from the Retrofit instance resolved in this scope,
 * sharing its settings.
 */
val InductionDaltaRaFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(FormApi::class.java)
}
