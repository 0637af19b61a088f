package app.api.factory

import app.api.ResourceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteAccountApiFactory: Function2<Scope, ParametersHolder, ResourceApi> {

	/**
	 * Uses the scope's Retrofit, so its base URL applies to ResourceApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ResourceApi {
	    return scope.get<Retrofit>().create(ResourceApi::class.java)
	}
}
