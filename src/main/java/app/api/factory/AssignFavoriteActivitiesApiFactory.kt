/*
 * Creates an AssignFavoriteActivitiesService proxy from the Retrofit held in the Koin scope; the
 * parameters holder is never read.
 */
package app.api.factory

import api.booking.AssignFavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AssignFavoriteActivitiesApiFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(AssignFavoriteActivitiesService::class.java)
	}
}
