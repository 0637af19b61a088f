/*
 * Callbacks for intake rows: row clicks, validation switch changes together with their progress
 * bar, and text dialogs.
 */
package app.diet

import android.widget.ProgressBar

interface IntakeMenuListener {

    fun onItemClick(position: Int)

    fun onValidationChanged(intakePos: Int, checked: Boolean, pb: ProgressBar)

    fun showTextDialog(detail: String, message: String?)

}
