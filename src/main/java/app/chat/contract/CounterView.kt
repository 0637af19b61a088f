package app.chat.contract

import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

/**
 * Contract for views that display per-folder counters.
 */
interface CounterView {
    /**
     * Update counter
     *
     * @param numViews number of views for the counter
     * @param folderId folder id of the counter
     */
    fun updateCount(numViews: Int, folderId: Int)

    /**
     * A professional was picked from the list to start (or reopen) a chat with.
     */
    fun onProfessionalSelectedToNewChat(professional: ProfessionalForNewChat)
}
