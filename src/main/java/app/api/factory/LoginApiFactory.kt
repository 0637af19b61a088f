package app.api.factory

import api.LoginApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LoginApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * The second argument plays no part in building the LoginApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(LoginApi::class.java)
	}
}
