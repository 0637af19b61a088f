package app.api.factory

import app.network.chat.ChatApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChatApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Result is typed Any; callers must cast it to ChatApi.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(ChatApi::class.java)
	}
}
