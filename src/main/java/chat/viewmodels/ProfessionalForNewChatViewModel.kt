/*
 * Holds the professionals offered for a new chat, plus the event streams that the search and
 * create coroutines write their results into.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.repository2.ConversationActiveRepository
import app.format.LiveEvent
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

class ProfessionalForNewChatViewModel(
    listProfessionals: List<ProfessionalForNewChat>,
    val conversationActiveRepository: ConversationActiveRepository,
) : ViewModel() {

    val professionalsLiveData: LiveEvent<List<ProfessionalForNewChat>> =
        LiveEvent<List<ProfessionalForNewChat>>()

    val searchConversationResult: LiveEvent<Pair<Boolean, ConversationActive?>> =
        LiveEvent<Pair<Boolean, ConversationActive?>>()
    val newConversationResult: LiveEvent<Pair<Boolean, ConversationActive?>> =
        LiveEvent<Pair<Boolean, ConversationActive?>>()

    /**
     * SearchProfessionalsCoroutine only reads this list and posts filtered copies of it to
     * professionalsLiveData.
     */
    val professionals: ArrayList<ProfessionalForNewChat> = arrayListOf()

    /**
     * Copies the constructor list's elements, so later changes to the caller's list do not reach
     * the search.
     */
    init {
        professionals.clear()
        professionals.addAll(listProfessionals)
    }
}
