/*
 * Looks up an existing conversation with a staff member and posts a (flag, conversation) pair to
 * searchConversationResult. Only a NoSuchElementException failure is turned into a flag of true.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.util.NoSuchElementException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

class SearchConversationWithStaffCoroutine(
    private val viewModel: ProfessionalForNewChatViewModel,
    private val centerId: Int,
) {

    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            viewModel.conversationActiveRepository.getConversationWithStaff(staffId = centerId)
        }
        when (result) {
            is Result.Success -> viewModel.searchConversationResult.value = Pair(true, result.data)
            is Result.Failure -> {
                // Any other exception type posts (false, null), so observers tell it apart from
                // the not-found case by the first value.
                val error = result.exception
                // A missing conversation is still reported as a successful lookup
                if (error is NoSuchElementException) {
                    viewModel.searchConversationResult.value = Pair(true, result.data as ConversationActive?)
                } else {
                    viewModel.searchConversationResult.value = Pair(false, null)
                }
            }
        }
    }
}
