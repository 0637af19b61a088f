package app.api.factory

import app.home.api.WorkoutResumeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WorkoutResumeApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Builds a WorkoutResumeService from the scope's Retrofit and returns it as Any.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{

	    return scope.get<Retrofit>()
	        .create(WorkoutResumeService::class.java)
	}
}
