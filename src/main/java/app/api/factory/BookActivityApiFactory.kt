package app.api.factory

import booking.BookActivityApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookActivityApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Creates a BookActivityApi proxy from the scope's Retrofit; nothing is cached here.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(BookActivityApi::class.java)
	}
}
