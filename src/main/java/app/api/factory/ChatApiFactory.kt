package app.api.factory

import app.network.chat.ChatApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChatApiFactory: Function2<Scope, ParametersHolder, ChatApi> {

	/**
	 * Result is typed ChatApi, so Koin registers it under that type.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ChatApi {
	    return scope.get<Retrofit>().create(ChatApi::class.java)
	}
}
