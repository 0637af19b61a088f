/*
 * Builds the WaitingListService proxy from the scope's Retrofit and returns it typed as
 * WaitingListService.
 */
package app.api.factory

import api.booking.WaitingListService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WaitingListApiFactory: Function2<Scope, ParametersHolder, WaitingListService> {

	override fun invoke(scope: Scope, it: ParametersHolder): WaitingListService {
	    return scope.get<Retrofit>().create(WaitingListService::class.java)
	}
}
