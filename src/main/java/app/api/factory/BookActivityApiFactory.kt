package app.api.factory

import api.booking.BookingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookActivityApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Creates a BookingService proxy from the scope's Retrofit; nothing is cached here.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(BookingService::class.java)
	}
}
