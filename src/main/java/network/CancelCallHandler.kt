package network

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

// Cancels the underlying call once the deferred has been cancelled.
class CancelCallHandler(private val continuation: CompletableDeferred<Any?>, private val call: Call<Any?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Runs on every completion, but only a cancelled deferred cancels the call. Success and
        // failure leave it untouched.
        if (continuation.isCancelled) {
            call.cancel()
        }
    }
}
