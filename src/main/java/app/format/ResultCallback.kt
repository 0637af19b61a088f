package app.format

import app.search.SearchTextWatcher

/**
 * Reports the outcome of an asynchronous operation.
 */
interface ResultCallback {
    fun onSuccess(result: SearchTextWatcher)
    fun onError(exception: Exception)
}
