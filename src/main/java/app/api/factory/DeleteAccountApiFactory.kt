package app.api.factory

import account.DeleteAccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteAccountApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Uses the scope's Retrofit, so its base URL applies to DeleteAccountApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(DeleteAccountApi::class.java)
	}
}
