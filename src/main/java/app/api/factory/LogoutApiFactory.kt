package app.api.factory

import app.api2.LogoutService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LogoutApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Returns LogoutService as Any; callers must cast it.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any  {
	    return scope.get<Retrofit>().create(LogoutService::class.java)
	}
}
