package app.api.factory

import account.DeleteAccountApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteAccountApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Uses the scope's Retrofit, so its base URL applies to DeleteAccountApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(DeleteAccountApi::class.java)
	}
}
