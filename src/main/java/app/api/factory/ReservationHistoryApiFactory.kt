package app.api.factory

import api.booking.ReservationHistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReservationHistoryApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * A new ReservationHistoryService proxy is built on every call; the second argument is ignored.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(ReservationHistoryService::class.java)
	}
}
