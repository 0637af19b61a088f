/*
 * Holds the title, message, optional button texts and optional listener for
 * DialogConfirmationFragment.
 */
package app.dialog

data class DialogConfirmationData(
    val title: String,
    val message: String,
    val cancelText: String?,
    val acceptText: String? = null,
    val listener: FeeAndCreditsListener? = null,
)
