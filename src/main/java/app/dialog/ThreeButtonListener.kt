/*
 * Declares a three-method callback, onCancel, onAccept and onDismiss, none with a default body.
 */
package app.dialog

interface ThreeButtonListener {
    fun onCancel()
    fun onAccept()
    fun onDismiss()
}
