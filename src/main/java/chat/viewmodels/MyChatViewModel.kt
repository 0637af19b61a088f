/*
 * Holds the chat list screen's state: the repositories, two shared mutable lists filled by the
 * top-level loader functions, and the events the screen observes. Each public action launches or
 * calls one of those functions, which reads and writes the lists and then posts a result.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.chat.repository.ChatRepository
import app.preferences.ChatLocalPreferences
import app.repository2.ConversationActiveRepository
import app.repository2.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import chat.ChatFolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyChatViewModel(val settingsRepository: SettingsRepository,
                      val chatPreferences: ChatLocalPreferences,
                      val chatRepository: ChatRepository,
                      val conversationActiveRepository: ConversationActiveRepository) : ViewModel() {

    val categoriesLiveData: LiveEvent<List<ProfessionalCategory>> = LiveEvent()
    val conversationsLiveData: LiveEvent<List<ConversationActive>> = LiveEvent()
    val hasConversationsLiveData: LiveEvent<Boolean> = LiveEvent()
    val errorLiveData: LiveEvent<Boolean> = LiveEvent()

    /**
     * Loaders clear and refill this list, and publishCategories posts a copy of it.
     */
    val professionalCategories: ArrayList<ProfessionalCategory> = arrayListOf()
    /**
     * loadConversationsActive clears and refills this list, and
     * updateConversationActiveWithNewMessage edits its entries in place. resume posts this same
     * list object.
     */
    val conversationsActive: ArrayList<ConversationActive> = arrayListOf()

    private var resumeJob: Job? = null

    fun initData() {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { initData(this@MyChatViewModel) }
    }

    /**
     * Reloads the conversations for the folder shown; the load is dropped if the screen pauses.
     */
    fun onResume(folder: ChatFolder?) {
        resumeJob = viewModelScope.launch { resume(this@MyChatViewModel, folder) }
    }

    fun onPause() {
        resumeJob?.cancel()
        resumeJob = null
    }

    fun updateConversationActive(idConversation: String) {
        updateConversationActiveWithNewMessage(this, idConversation)
    }

    fun publishCategories() {
        // map builds a new list, so clearing professionalCategories later does not change what was
        // already posted.
        categoriesLiveData.value = professionalCategories.map { it }
    }

    /**
     * sortedWith is stable, so the second sort groups conversations by isNewMessage in descending
     * order and keeps the newest-first date order inside each group.
     */
    fun getSortedConversations(): List<ConversationActive> {
        // First we sort by date
        return conversationsActive
                .sortedWith(Comparator<ConversationActive> { a, b ->
                    val dateA = a.date?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }
                    val dateB = b.date?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }
                    // The arguments are swapped to sort in descending order. compareValues ranks
                    // null lowest, so conversations with no date fall to the end.
                    compareValues(dateB, dateA)
                })
                // Then we sort by activity
                .sortedWith(Comparator<ConversationActive> { conversation1, conversation2 ->
                    compareValues(conversation2.isNewMessage, conversation1.isNewMessage)
                })
    }
}
