/*
 * Produces a PushNotificationService proxy from the scope's Retrofit, returned as Any; the
 * parameters are ignored.
 */
package app.api.factory

import app.api2.PushNotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CheckNotificationApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(PushNotificationService::class.java)
	}
}
