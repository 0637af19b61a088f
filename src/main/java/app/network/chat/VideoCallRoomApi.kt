/*
 * Retrofit interface for video-call rooms. Each call targets a full caller-built URL and returns a
 * Response for status checks.
 */
package app.network.chat

import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface VideoCallRoomApi {

	@GET
	fun getRoomChatAuth(@Url url: String): Deferred<Response<ChatAuth>>
	@GET
	fun getActiveRoom(@Url url: String): Deferred<Response<RoomActiveDto>>
	/**
	 * The body is Unit, so the caller judges success from the Response status alone.
	 */
	@POST
	fun createRoom(@Url url: String): Deferred<Response<Unit>>
}
