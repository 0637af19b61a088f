package app.api.factory

import booking.FavoriteActivitiesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FavoriteActivitiesApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * A new FavoriteActivitiesApi proxy is created on every invocation; nothing is cached here.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(FavoriteActivitiesApi::class.java)
	}
}
