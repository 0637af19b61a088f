package com.zalnerix.center.activities

import android.widget.Toast
import com.proyecto.fitnessone.R

/**
 * AccountResultHandler closes the activity if finishing with [success] or shows a
 * Toast indicating the error.
 */
class AccountResultHandler(private val activity: AccountSelectorActivity) : (Boolean) -> Unit {
    /**
     * On success the selector activity is finished; on failure it stays open and a short generic
     * error toast is shown.
     */
    override fun invoke(success: Boolean) {
        if (success) activity.finish()
        else Toast.makeText(activity, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
    }
}
