/*
 * Declares a two-method callback, onCancel and onAccept, neither with a default body.
 */
package app.dialog

interface FeeAndCreditsListener {
    fun onCancel()
    fun onAccept()
}
