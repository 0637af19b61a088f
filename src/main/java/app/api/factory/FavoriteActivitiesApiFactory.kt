package app.api.factory

import api.booking.FavoriteActivitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FavoriteActivitiesApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * A new FavoriteActivitiesService proxy is created on every invocation; nothing is cached here.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(FavoriteActivitiesService::class.java)
	}
}
