/*
 * Builds the CalendarApi client from the Retrofit instance resolved in this scope, ignoring any
 * passed parameters.
 */
package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import training.api.CalendarApi

val CalendarApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(CalendarApi::class.java)
}
