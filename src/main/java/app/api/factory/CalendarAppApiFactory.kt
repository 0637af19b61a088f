package app.api.factory

import api.booking.CalendarService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CalendarAppApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any, so callers must cast to CalendarService themselves.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {

	    return scope.get<Retrofit>().create(CalendarService::class.java)
	}
}
