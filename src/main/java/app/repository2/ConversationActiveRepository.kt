/*
 * Caches the user's active chat conversations from the chat service and maps them to UI models for
 * the logged-in user. requestConversationsActive fills the shared list, and the lookup and listing
 * methods call it when the list is empty. Incoming notifications are merged into that same cache
 * by updateConversation. Errors other than cancellation become a Failure or null.
 */
package app.repository2

import android.content.Context
import app.network.chat.ChatApi
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.chat.auth.UsersMember
import com.zalnerix.common.entities.api.chat.conversationactive.ConversationActiveDtoItem
import com.zalnerix.common.entities.api.chat.conversationactive.CreateNewChat
import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.ParseNotification
import com.zalnerix.common.entities.uimodel.notifications.toConversationDto
import result.Result
import result.Result.Failure
import result.Result.Success
import java.util.NoSuchElementException
import kotlin.coroutines.cancellation.CancellationException

class ConversationActiveRepository(
    private val context: Context,
    private val chatApi: ChatApi,
    val loginRepository: LoginRepository
) {
    /**
     * The list is replaced only after a successful fetch, so a failed request leaves the previous
     * entries in place.
     */
    var conversations = arrayListOf<ConversationActiveDtoItem>()

    /**
     * The new chat is not added to the cache, so a listing shows it only after a refetch.
     */
    suspend fun createNewChat(person: UsersMember): Result<ConversationActive> {
        return try {
            val url = context.getString(R.string.url_base_chat) +
                    context.getString(R.string.endpoint_chat_conversation)

            val body = CreateNewChat(
                usersStaff = listOf(person),
            )

            val response = chatApi.createNewChat(url, body).await()
            Success(response.toConversationActive(userId = loginRepository.getUserId()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }

    suspend fun getConversationWithStaff(staffId: Int): Result<ConversationActive> {
        return try {
            // The fetch result is ignored here. If the fetch fails, the list stays empty, and the
            // search below throws NoSuchElementException, which ends as a Failure.
            if (conversations.isEmpty()) {
                requestConversationsActive()
            }
            // An entry without an opponent never matches. For example, with staffId 7 and
            // opponents 3 and 7, the second entry is returned.
            val conversation = conversations.first { it.opponent?.idUser == staffId }
            Success(conversation.toConversationActive(loginRepository.getUserId()))
        } catch (e: NoSuchElementException) {
            Failure(e, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }

    suspend fun getConversationsActive(clear: Boolean): Result<List<ConversationActive>> {
        return try {
            // Passing clear = true forces a fresh fetch. An empty server reply also makes every
            // later call fetch again.
            if (clear) conversations.clear()

            if (conversations.isNotEmpty()) {
                val successValue = conversations.map {
                    it.toConversationActive(loginRepository.getUserId())
                }
                Success(data = successValue)
            } else {
                requestConversationsActive()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }

    suspend fun getConversationInfo(identity: String): ConversationActiveDtoItem {
        val url = context.getString(R.string.url_base_chat) +
                context.getString(R.string.endpoint_chat_info_conversation, identity)
        // Network and parsing errors are not caught here and reach the caller.
        return chatApi.getConversationItem(url).await()
    }

    suspend fun requestConversationsActive(): Result<List<ConversationActive>> {
        return try {
            val url = context.getString(R.string.url_base_chat) +
                    context.getString(R.string.endpoint_chat_conversation)
            val response = chatApi.getActiveConversations(url).await()
            // The same list object is refilled in place, so any earlier reference to it sees the
            // new contents.
            conversations.run {
                clear()
                addAll(response)
            }
            val successValue = conversations.map { it.toConversationActive(loginRepository.getUserId()) }
            Success(data = successValue)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(e, null)
        }
    }

    /**
     * @return [String] the conversationId of the [ParseNotification] updated
     */
    suspend fun updateConversation(notification: ParseNotification): String? {
        return try {
            var conversationId: String? = null

            // With an empty cache, the whole list is fetched and null is returned, because
            // conversationId is never set on this path.
            if (conversations.isEmpty()) {
                requestConversationsActive()
            } else {
                val isConversationStored = conversations.any { it.id == notification.data.identityOrigin }

                if (isConversationStored) {
                    // The stored entry is edited in place. Its last message and new-message flag
                    // come from the notification, and a non-null last message is appended to its
                    // messages.
                    val conversation = conversations.first { it.id == notification.data.identityOrigin }.apply {
                        val conversationDto = notification.toConversationDto()
                        lastMessage = conversationDto.lastMessage
                        hasNewMessage = conversationDto.hasNewMessage
                        lastMessage?.let { messages.add(it) }
                    }
                    conversationId = conversation.id
                } else {
                    // A notification with no origin identity returns null and leaves the cache
                    // untouched.
                    conversationId = notification.data.identityOrigin ?: return null
                    val conversationToAdd = getConversationInfo(conversationId)
                    conversations.add(conversationToAdd)
                }
            }
            conversationId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
