package app.format

import com.google.android.gms.fitness.result.SessionReadResponse

/**
 * Told the outcome of a Google Fit sessions read of the calories spent.
 */
interface CaloriesResultCallback {
    fun onSuccess(result: SessionReadResponse?)
    fun onError(e: Exception?)
}
