/*
 * Requests the access data for a scheduled video call by posting the call id and type to a URL
 * built from the user id, and returns the awaited response wrapped in Result.
 */
package app.chat.repository

import android.content.Context
import app.network.chat.ScheduledVideoCallApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.chat.bookingvideocall.GetScheduledVideoCallDataAccess
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import result.Result

class ScheduledVideoCallRepository(
    private val context: Context,
    private val scheduledVideoCallApi: ScheduledVideoCallApi,
) {

    suspend fun getVideoCallServiceDataAccess(
        userId: Int,
        callId: String,
        callType: String,
    ): Result<ScheduledVideoCallDataAccessDto> = try {
        val baseUrl = context.getString(R.string.url_base_chat)
        // The user id goes into the URL path, while callId and callType are sent in the request
        // body.
        val endpoint = context.getString(R.string.endpoint_scheduled_videocall_auth_token, userId)
        val url = "$baseUrl$endpoint"
        val requestBody = GetScheduledVideoCallDataAccess(callId, callType)
        val getChatAuthServiceResponse = scheduledVideoCallApi.fetchScheduledVideoCallData(
            url = url,
            body = requestBody,
        ).await()
        Result.Success(getChatAuthServiceResponse)
    } catch (exception: Exception) {
        Result.Failure(exception)
    }

}
