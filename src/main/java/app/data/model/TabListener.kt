/*
 * Adds typed item selection to the retry and back callbacks.
 */
package app.data.model

interface TabListener<T> : HeaderListener {
    fun onItemSelected(item: T)
}
