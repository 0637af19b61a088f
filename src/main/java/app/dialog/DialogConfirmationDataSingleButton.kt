/*
 * Holds the title, message, accept text and listener for a single-button confirmation.
 */
package app.dialog

data class DialogConfirmationDataSingleButton(
    val title: String,
    val message: String,
    val acceptText: String?,
    val listener: ConfirmListener?,
)
