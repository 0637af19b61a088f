package app.api.factory

import app.home.api.AssistantProgressService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AssistantDataProgressApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * The object name differs from the interface AssistantProgressService; search by both when
	 * changing.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {

	    return scope.get<Retrofit>()
	        .create(AssistantProgressService::class.java)
	}
}
