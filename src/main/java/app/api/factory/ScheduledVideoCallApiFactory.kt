/*
 * Builds a ScheduledVideoCallApi proxy from the Koin scope's Retrofit and returns it under its own
 * interface type, not Any.
 */
package app.api.factory

import app.network.chat.ScheduledVideoCallApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ScheduledVideoCallApiFactory: Function2<Scope, ParametersHolder, ScheduledVideoCallApi> {

	override fun invoke(scope: Scope, it: ParametersHolder): ScheduledVideoCallApi {
	    return scope.get<Retrofit>().create(ScheduledVideoCallApi::class.java)
	}
}
