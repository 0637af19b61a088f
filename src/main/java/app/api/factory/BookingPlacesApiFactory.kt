package app.api.factory

import api.booking.BookingPlacesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BookingPlacesApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Builds a BookingPlacesService from the scope's Retrofit; the second argument is ignored.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(BookingPlacesService::class.java)
	}
}
