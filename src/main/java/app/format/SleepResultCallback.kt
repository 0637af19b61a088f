package app.format

import com.google.android.gms.fitness.result.SessionReadResponse

/**
 * Told the outcome of a Google Fit sessions read of sleep.
 */
interface SleepResultCallback {
    fun onSuccess(response: SessionReadResponse?)
    fun onError(e: Exception?)
}
