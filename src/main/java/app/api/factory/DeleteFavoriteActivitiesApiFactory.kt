package app.api.factory

import booking.DeleteFavoriteActivitiesApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteFavoriteActivitiesApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Each call yields a new DeleteFavoriteActivitiesApi proxy from the scope's Retrofit instance.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(DeleteFavoriteActivitiesApi::class.java)
	}
}
