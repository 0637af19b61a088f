/*
 * Produces a ResetPasswordApi proxy from the scope's Retrofit; the result is typed Any, so callers
 * cast it.
 */
package app.api.factory

import app.api2.ResetPasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ResetPasswordApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(ResetPasswordApi::class.java)
	}
}
