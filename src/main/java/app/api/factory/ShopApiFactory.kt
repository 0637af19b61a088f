package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.shop4.ShopApi

internal object ShopApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Returns the proxy as Any; callers must cast it to ShopApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(ShopApi::class.java)
	}
}
