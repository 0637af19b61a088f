package app.format

import com.google.android.gms.fitness.result.DataReadResponse

/**
 * Told the outcome of a Google Fit history read (steps, active minutes, distance, heart rate).
 */
interface StepsResultCallback {
    fun onSuccess(data: DataReadResponse?)
    fun onError(e: Exception?)
}
