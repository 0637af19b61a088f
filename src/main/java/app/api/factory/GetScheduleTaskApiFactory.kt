package app.api.factory

import home.GetSheduleTaskApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GetScheduleTaskApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * The interface is GetSheduleTaskApi, spelled differently from this object's name.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {

	    return scope.get<Retrofit>()
	        .create(GetSheduleTaskApi::class.java)
	}
}
