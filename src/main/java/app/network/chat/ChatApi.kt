/*
 * Retrofit interface for the chat endpoints. Each method takes the complete request URL through
 * @Url rather than a path template, so callers build the address. Results come back as Deferred
 * values for coroutine code to await.
 */
package app.network.chat

import com.zalnerix.common.entities.api.chat.ProfessionalCategoryDto
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.api.chat.conversation.ConversationDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDto
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface ChatApi {

	@GET
	fun getConversation(@Url url: String): Deferred<ConversationDto>

	/**
	 * Wrapped in Response, so the caller sees the status code and headers, unlike the other
	 * methods here, which yield the decoded body directly.
	 */
	@GET
	fun getChatAuth(@Url url: String): Deferred<Response<ChatAuth>>

	@POST
	fun createNewChat(@Url url: String, @Body createNewChat: CreateNewChat): Deferred<ConversationActiveDtoItem>

	@GET
	fun getConversationItem(@Url url: String): Deferred<ConversationActiveDtoItem>

	@GET
	fun getProfessionalCategories(@Url url: String): Deferred<List<ProfessionalCategoryDto>>

	@GET
	fun getActiveConversations(@Url url: String): Deferred<ConversationActiveDto>
}
