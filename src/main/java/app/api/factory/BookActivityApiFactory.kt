package app.api.factory

import booking.BookActivityApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookActivityApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Creates a BookActivityApi proxy from the scope's Retrofit; nothing is cached here.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(BookActivityApi::class.java)
	}
}
