package app.api.factory

import app.network.chat.ScheduledVideoCallApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ScheduledVideoCallApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Needs a Retrofit bound in this scope, or the lookup throws before the proxy exists.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any{
	    return scope.get<Retrofit>().create(ScheduledVideoCallApi::class.java)
	}
}
