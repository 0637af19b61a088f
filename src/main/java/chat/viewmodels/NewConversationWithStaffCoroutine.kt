/*
 * Asks the conversation repository to open a new chat for a center and staff pair, then reports
 * the outcome through newConversationResult.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.auth.UsersMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class NewConversationWithStaffCoroutine(
    private val viewModel: ProfessionalForNewChatViewModel,
    private val centerId: Int,
    private val staffId: Int
) {

    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.conversationActiveRepository.createNewChat(
                UsersMember(
                    centerId,
                    staffId
                )
            )
        }

        // The first value of the pair is the success flag. On failure the conversation is null, so
        // observers should read the flag first.
        when (result) {
            is Result.Success -> viewModel.newConversationResult.value = Pair(true, result.data)
            is Result.Failure -> viewModel.newConversationResult.value = Pair(false, null)
        }
    }
}
