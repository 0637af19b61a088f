package app.chat.contract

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
}
