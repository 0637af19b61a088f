/*
 * Sets the Cache-Control header on every outgoing GET request according to whether a network is
 * available, so that a response cache can answer it. Requests with other methods pass through
 * unchanged.
 */
package app.api.factory

import android.content.Context
import app.format.UiUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheControlInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // GET requests: short-lived cache while online, stale cache only when offline
        val request: Request =
            if (originalRequest.method == "GET") {
                // Online, header() replaces any existing Cache-Control value, and cached copies up
                // to 20 seconds old are accepted.
                if (UiUtils.isNetworkAvailable(context)) {
                    originalRequest.newBuilder()
                        .header("Cache-Control", "public, max-age=20")
                        .build()
                } else {
                    // Offline, only-if-cached keeps OkHttp off the network, and entries stale by
                    // up to 60 seconds are accepted.
                    originalRequest.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=60")
                        .build()
                }
            } else {
                originalRequest
            }

        return chain.proceed(request)
    }

}
