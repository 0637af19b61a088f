package app.dialog

/**
 * What the confirmation dialog shows: its text and the label of its only button (null keeps the layout's);
 * the listener hears the button after the dialog is dismissed.
 */
data class ConfirmationDialogData(
    val text: String,
    val textPrimaryButton: String? = null,
    val listener: ConfirmListener? = null,
    val isCancelable: Boolean = true,
)
