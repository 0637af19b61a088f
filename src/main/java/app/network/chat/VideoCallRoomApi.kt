package app.network.chat

import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import sq.i0_2

interface VideoCallRoomApi {

	@GET
	fun getRoomChatAuth(@Url url: String): i0_2<Response<ChatAuth>>
	@GET
	fun getActiveRoom(@Url url: String): i0_2<Response<RoomActiveDto>>
	/**
	 * Response<Unit> discards the body, so callers can judge room creation only by its status
	 * code.
	 */
	@POST
	fun createRoom(@Url url: String): i0_2<Response<Unit>>
}
