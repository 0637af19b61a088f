/*
 * Declares a single-method callback, onClose, that can be written as a lambda.
 */
package app.dialog

fun interface CloseListener {
    fun onClose()
}
