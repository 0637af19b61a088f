package app.api.factory

import api.ChangePasswordApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangePasswordApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Fails if no Retrofit is resolvable from the scope passed in.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(ChangePasswordApi::class.java)
	}
}
