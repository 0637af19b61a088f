package app.api.factory

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.shop4.ShopApi

internal object ShopApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Returns the proxy as Any; callers must cast it to ShopApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(ShopApi::class.java)
	}
}
