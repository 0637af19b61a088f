package app.format

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that view models expose for their results, and also the one-shot wrapper an
 * observer receives: built with a content, getContentIfNotHandled hands it out only once.
 */
open class LiveEvent<T>(private val content: T? = null) : MutableLiveData<T>() {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content even if it has already been handled.
     */
    fun peekContent(): T? = content
}
