package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import register.api.SignUpApi
import retrofit2.Retrofit

/**
 * Builds the SignUpApi client from the Retrofit instance resolved in this scope.
 */
val SignUpApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(SignUpApi::class.java)
}
