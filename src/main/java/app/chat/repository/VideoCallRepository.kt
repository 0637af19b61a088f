/*
 * Wraps three video-call HTTP requests to the chat server as Result values. Each method builds a
 * full URL by joining the chat base URL resource with an endpoint resource, awaits the API call,
 * and checks the status code. Any status other than 200, or a missing body where one is needed,
 * becomes Result.Failure. CancellationException is rethrown so that coroutine cancellation still
 * propagates instead of turning into a Failure.
 */
package app.chat.repository

import android.content.Context
import app.network.chat.VideoCallRoomApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.videocall.RoomActiveDto
import com.zalnerix.common.entities.api.chat.videocall.toRoomActive
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import java.net.HttpURLConnection
import result.Result
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class VideoCallRepository(
    private val context: Context,
    private val videoCallApi: VideoCallRoomApi
) {
    suspend fun getRoomActive(): Result<RoomActive> {
        return try {
            val url = context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_video_chat_search_call)
            val res = videoCallApi.getActiveRoom(url).await()

            // A non-200 status throws an Exception with no message, which the generic catch below
            // wraps in Result.Failure.
            if (res.code() != HttpURLConnection.HTTP_OK) throw Exception()
            res.body()?.let { roomDto ->
                Result.Success(roomDto.toRoomActive())
            } ?: throw Exception("Not content")
        } catch (e: CancellationException) {
            // This is rethrown before the generic catch, because that catch would otherwise
            // swallow cancellation as an ordinary Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(
                exception = e
            )
        }
    }

    suspend fun videoChatAuthToken(roomId: String): Result<String> {
        return try {
            // The roomId is substituted into the endpoint string resource as a format argument.
            val url = context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_video_chat_create_auth_token, roomId)
            val res = videoCallApi.getRoomChatAuth(url).await()

            if (res.code() != HttpURLConnection.HTTP_OK) throw Exception()
            // Only the accessToken field of the response body reaches the caller.
            res.body()?.let { chatAuth ->
                Result.Success(chatAuth.accessToken)
            } ?: throw Exception("Not sucessfull token")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun cancelRoomActive(roomId: String): Result<Unit> {
        return try {
            val url = context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_video_chat_cancel_call, roomId)
            val res = videoCallApi.createRoom(url).await()
            // This endpoint only needs a 200 status; the body is never read.
            if (res.code() != HttpURLConnection.HTTP_OK) throw Exception()
            Result.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

}
