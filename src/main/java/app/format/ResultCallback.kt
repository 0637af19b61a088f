/*
 * A callback pair that reports either a result of type T or an exception.
 */
package app.format

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(exception: Exception)
}
