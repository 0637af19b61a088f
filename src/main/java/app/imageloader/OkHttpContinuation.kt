/*
 * Bridges an OkHttp Call into a suspended coroutine. As the Callback it resumes the continuation
 * with the Response or the IOException. As a (Throwable?) -> Unit handler it cancels the call.
 */
package app.imageloader

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OkHttpContinuation(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {}
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a call that was already cancelled is not passed to the continuation.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
