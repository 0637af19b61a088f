package app.api.factory

import api.booking.BookingJsonService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteBookingApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * A new BookingJsonService proxy is built per call; the second argument is ignored.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(BookingJsonService::class.java)
	}
}
