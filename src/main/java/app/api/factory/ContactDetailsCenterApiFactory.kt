/*
 * Builds the ContactDetailsCenterApi client from the Retrofit instance resolved in this scope, so
 * it shares that instance's configuration and client.
 */
package app.api.factory

import app.api2.ContactDetailsCenterApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val ContactDetailsCenterApiFactory = { scope: Scope, parametersHolder: ParametersHolder ->
    val retrofit : Retrofit=scope.get(Retrofit::class, null, null)
    retrofit.create(ContactDetailsCenterApi::class.java)
}
