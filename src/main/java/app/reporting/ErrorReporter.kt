package app.reporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught exception with the extra values its caller gathered (custom id, center, ...):
 * to Logcat, and to Crashlytics when Firebase has been set up in this process.
 */
object ErrorReporter {

    private const val TAG = "ErrorReporter"

    fun log(exception: Throwable?, extraInfo: Map<String, Any?>?) {
        Log.e(TAG, extraInfo?.toString() ?: "", exception)
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (notSetUp: IllegalStateException) {
            // No default FirebaseApp in this process: Logcat is the only record.
            null
        } ?: return
        extraInfo?.forEach { (key, value) -> crashlytics.setCustomKey(key, value.toString()) }
        exception?.let { crashlytics.recordException(it) }
    }
}
