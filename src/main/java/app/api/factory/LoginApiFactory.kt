/*
 * Builds a LoginApi proxy from the scope's Retrofit, typed as LoginApi; the parameters go unused.
 */
package app.api.factory

import app.api2.LoginApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LoginApiFactory: Function2<Scope, ParametersHolder, LoginApi> {

	override fun invoke(scope: Scope, it: ParametersHolder): LoginApi {
	    return scope.get<Retrofit>().create(LoginApi::class.java)
	}
}
