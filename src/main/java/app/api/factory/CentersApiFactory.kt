/*
 * Gives Koin a CentersService proxy built from the scope's Retrofit, returned as Any so callers
 * cast it.
 */
package app.api.factory

import app.api2.CentersService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CentersApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(CentersService::class.java)
	}
}
