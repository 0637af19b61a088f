/*
 * Fetches the chat authorization from the chat server once and keeps it in cachedChatAuth, so
 * later getChatAuth calls return the stored value without a request. Errors become Result.Failure,
 * but coroutine cancellation is rethrown.
 */
package app.chat.repository

import android.content.Context
import app.network.chat.ChatApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class ChatAuthRepository(
    private val context: Context,
    private val chatApi: ChatApi,
) {
    var cachedChatAuth: ChatAuth? = null

    suspend fun getChatAuth() =
        try {
            cachedChatAuth.let {
                if (it != null) {
                    Result.Success(it)
                } else {
                    requestChatAuth()
                    // requestChatAuth either sets cachedChatAuth or throws, so the non-null
                    // assertion holds when this line runs.
                    Result.Success(cachedChatAuth!!)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }

    suspend fun requestChatAuth() {
        val url =
            context.getString(R.string.url_base_chat) + context.getString(R.string.endpoint_chat_auth)
        val getChatAuthServiceResponse = chatApi.getChatAuth(url).await()
        // The cache is only updated when the response carries a body
        getChatAuthServiceResponse.body()?.let {
            cachedChatAuth = it
        } ?: throw Exception()
    }
}
