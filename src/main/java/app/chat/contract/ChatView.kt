/*
 * View contract for a chat screen: loading, paging, clearing, the empty state and opening a chat
 * folder.
 */
package app.chat.contract

import chat.ChatFolder

interface ChatView {

    fun showLoading()

    fun setPageNumber(pageNumber: Int)

    fun clearList()

    fun showEmpty()

    fun showConversation(activeChatFolder: ChatFolder, title: String?)
}
