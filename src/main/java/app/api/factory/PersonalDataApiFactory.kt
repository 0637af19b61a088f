package app.api.factory

import api.PersonalDataApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PersonalDataApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Uses whichever Retrofit this scope resolves, including its base URL and client.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(PersonalDataApi::class.java)
	}
}
