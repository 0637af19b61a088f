/*
 * Builds the LopdNotificationService proxy from the scope's Retrofit instance for Koin, ignoring
 * the injection parameters.
 */
package app.api.factory

import app.api2.LopdNotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AcceptLopdApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(LopdNotificationService::class.java)
	}
}
