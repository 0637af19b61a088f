package app.api.factory

import api.ResetPasswordApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ResetPasswordApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Result is typed Any, so callers must cast it to ResetPasswordApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(ResetPasswordApi::class.java)
	}
}
