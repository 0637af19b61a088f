/*
 * Result-screen action that re-runs the chat view model's connection check in viewModelScope, so
 * the work is tied to the view model's lifetime rather than the dialog's.
 */
package app.chat.navigation

import androidx.lifecycle.viewModelScope
import com.zalnerix.chat.ui.fragments.ConversationFragment
import app.dialog.ResultScreenFragment
import kotlinx.coroutines.launch
import chat.viewmodels.checkIfConnect

class ConversationRefreshHandler(private val fragment: ConversationFragment) :
    ResultScreenFragment.ActionCallback {
    override fun onAction() {
        val conversationViewModel = fragment.conversationViewModel
        conversationViewModel.viewModelScope.launch {
            conversationViewModel.checkIfConnect()
        }
    }
}
