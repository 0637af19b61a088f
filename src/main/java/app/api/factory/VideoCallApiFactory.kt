package app.api.factory

import chat.VideoCallApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VideoCallApiFactory: Function2<Scope, ParametersHolder, Any> {

	/**
	 * Returns VideoCallApi as Any, so the caller must perform the cast.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): Any {
	    return scope.get<Retrofit>().create(VideoCallApi::class.java)
	}
}
