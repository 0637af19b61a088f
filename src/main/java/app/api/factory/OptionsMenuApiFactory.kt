/*
 * Builds the OptionsMenuApi client from the Retrofit instance resolved in this scope, ignoring any
 * passed parameters.
 */
package app.api.factory

import app.api2.OptionsMenuApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val OptionsMenuApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(OptionsMenuApi::class.java)
}
