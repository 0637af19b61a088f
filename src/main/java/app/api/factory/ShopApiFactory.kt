package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.shop4.ShopApi

internal object ShopApiFactory: Function2<Scope, ParametersHolder, ShopApi> {

	/**
	 * Returns the proxy typed as ShopApi, so Koin registers it under that type.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ShopApi {
	    return scope.get<Retrofit>().create(ShopApi::class.java)
	}
}
