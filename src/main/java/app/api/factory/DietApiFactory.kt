/*
 * Builds the DietApi client from the Retrofit instance resolved in this scope; parameters go
 * unread.
 */
package app.api.factory

import diet.DietApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val DietApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(DietApi::class.java)
}
