/*
 * Builds chat server URLs from string resources, awaits ChatApi calls and maps the responses into
 * UI models wrapped in Result. Any exception becomes Result.Failure, except CancellationException,
 * which is rethrown so that the coroutine's cancellation still propagates to the caller.
 */
package app.chat.repository

import android.content.Context
import app.network.chat.ChatApi
import app.repository2.LoginRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.chat.ProfessionalCategoryDto
import com.zalnerix.common.entities.api.chat.toProfessionalCategory
import com.zalnerix.common.entities.api.chat.conversation.toConversation
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import result.Result
import kotlin.coroutines.cancellation.CancellationException

class ChatRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    loginRepository: LoginRepository,
) {

    suspend fun getLastMessagesOfConversation(
        channelCid: String,
        indexPage: Int?,
        filterQuery: String?,
    ): Result<Conversation> =
        try {
            val baseUrl = context.getString(R.string.url_base_chat)
            // The channel id and a fixed page size of 20 are passed as format arguments into the
            // endpoint resource.
            val endpoint = context.getString(R.string.endpoint_chat_messages, channelCid, 20)
            val indexPageParam =
                indexPage?.let { "&indexPage=$indexPage" } ?: ""
            val filterQueryParam = filterQuery?.let { "&token=$filterQuery" } ?: ""
            val url = "$baseUrl$endpoint$indexPageParam$filterQueryParam"
            val response = chatApi.getConversation(url).await()
            Result.Success(response.toConversation())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }

    suspend fun getProfessionalCategories(): Result<List<ProfessionalCategory>> =
        try {
            val baseUrl = context.getString(R.string.url_base_chat)
            val endpoint = context.getString(R.string.endpoint_chat_professional_categories)
            val url = "$baseUrl$endpoint"
            val response: List<ProfessionalCategoryDto> = chatApi.getProfessionalCategories(url).await()
            // Categories whose staff list is null or empty are dropped before mapping, so the
            // result lists only categories that have staff.
            val categoryList = response
                .filter { !it.staff.isNullOrEmpty() }
                .map { categoryDto ->
                categoryDto.toProfessionalCategory()
            }
            Result.Success(categoryList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
}
