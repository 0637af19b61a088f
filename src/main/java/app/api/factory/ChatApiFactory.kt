package app.api.factory

import app.network.chat.ChatApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChatApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Result is typed Any; callers must cast it to ChatApi.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any{
	    return scope.get<Retrofit>().create(ChatApi::class.java)
	}
}
