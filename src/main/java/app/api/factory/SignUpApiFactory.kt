package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import register.api.RegisterApi
import retrofit2.Retrofit

/**
 * Builds the RegisterApi client from the Retrofit instance resolved in this scope.
 */
val SignUpApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(RegisterApi::class.java)
}
