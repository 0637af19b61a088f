package app.api.factory

import booking.ReservationHistoryApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReservationHistoryApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * A new ReservationHistoryApi proxy is built on every call; the second argument is ignored.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(ReservationHistoryApi::class.java)
	}
}
