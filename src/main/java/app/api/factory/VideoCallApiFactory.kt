package app.api.factory

import app.network.chat.VideoCallRoomApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VideoCallApiFactory: Function2<Scope, ParametersHolder, VideoCallRoomApi> {

	/**
	 * Returns the proxy typed as VideoCallRoomApi, so Koin registers it under that type.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): VideoCallRoomApi {
	    return scope.get<Retrofit>().create(VideoCallRoomApi::class.java)
	}
}
