/*
 * Extends the chat view contract with showing a professional category and opening an active
 * conversation, and also receives clicks from the add-element button.
 */
package app.chat.contract

import com.zalnerix.common.component.AddElementButton
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

interface ProfessionalChatView : ChatView, AddElementButton.OnAddClickListener {

    fun showCategory(professionalCategory: ProfessionalCategory)
    fun openConversation(conversationActive: ConversationActive?)
}
