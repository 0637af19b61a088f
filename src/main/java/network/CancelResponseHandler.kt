package network

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Response

// Cancels the underlying call once the deferred has been cancelled.
class CancelResponseHandler(private val continuation: CompletableDeferred<Response<Any?>>, private val call: Call<Any?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Cancels the call only when the deferred was cancelled, not when it completed normally or
        // failed.
        if (continuation.isCancelled) {
            call.cancel()
        }
    }
}
