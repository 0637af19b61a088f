package app.api.factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import training.api.SessionApi

internal object TrainingApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * A new SessionApi proxy is created on each call; the second argument is unused.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{

	    return scope.get<Retrofit>().create(SessionApi::class.java)
	}
}
