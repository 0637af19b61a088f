package app.api.factory

import home.AssistantProgressDataApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AssistantDataProgressApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * The object name differs from the interface AssistantProgressDataApi; search by both when
	 * changing.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {

	    return scope.get<Retrofit>()
	        .create(AssistantProgressDataApi::class.java)
	}
}
