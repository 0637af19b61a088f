package app.api.factory

import booking.CalendarAppApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CalendarAppApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any, so callers must cast to CalendarAppApi themselves.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {

	    return scope.get<Retrofit>().create(CalendarAppApi::class.java)
	}
}
