/*
 * Declares callbacks for retry and back actions.
 */
package app.data.model

interface HeaderListener {
    fun onRetry()
    fun onBack()
}
