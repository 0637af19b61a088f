package app.api.factory

import chat.VideoCallApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VideoCallApiFactory: Function2<Scope, wr.a_2, Any> {

	/**
	 * Returns VideoCallApi as Any, so the caller must perform the cast.
	 */
	override fun invoke(scope: Scope, it: wr.a_2): Any {
	    return scope.get<Retrofit>().create(VideoCallApi::class.java)
	}
}
