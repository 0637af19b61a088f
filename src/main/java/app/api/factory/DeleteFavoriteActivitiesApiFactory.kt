package app.api.factory

import api.booking.BookingDeleteService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteFavoriteActivitiesApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Each call yields a new BookingDeleteService proxy from the scope's Retrofit instance.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(BookingDeleteService::class.java)
	}
}
