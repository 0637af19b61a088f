/*
 * Bridges a Retrofit callback to a CompletableDeferred, so a coroutine can await the decoded body
 * of an enqueued call.
 */
package network

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallback(private val continuation: CompletableDeferred<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only 2xx codes count as success, and a body-less 2xx completes the deferred with null.
        if (response.isSuccessful) {
            continuation.complete(response.body())
        } else {
            // A status such as 404 becomes an HttpException that carries the response.
            continuation.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.completeExceptionally(t)
    }
}
