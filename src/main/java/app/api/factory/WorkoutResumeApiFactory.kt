package app.api.factory

import home.WorkoutResumeApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WorkoutResumeApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Builds a WorkoutResumeApi from the scope's Retrofit and returns it as Any.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{

	    return scope.get<Retrofit>()
	        .create(WorkoutResumeApi::class.java)
	}
}
