package app.chat.contract

/**
 * Contract for a view that shows a transient message and can close itself.
 */
interface MessageView {
    /**
     * Show message
     * @param message message to show
     */
    fun showMessage(message: String?)

    fun dismiss()
}
