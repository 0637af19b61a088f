package app.api.factory

import app.home.api.DiaryActivityService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GetScheduleTaskApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * The interface is DiaryActivityService, spelled differently from this object's name.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {

	    return scope.get<Retrofit>()
	        .create(DiaryActivityService::class.java)
	}
}
