/*
 * Intercepts each outgoing OkHttp request, copies it with the fixed and preference-derived
 * headers, and forwards the copy down the chain.
 */
package network

import app.preferences.LoginPreferences
import app.preferences.SelectedCenterPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Serves to add the following headers to every request:
 * - Content-Type
 * - User Agent
 * - Access Token
 * - Center id
 * */
class HeaderInterceptor(
    private val loginPreferences: LoginPreferences,
    private val centerPreferences: SelectedCenterPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The original request is immutable, so a builder copy carries the headers. addHeader
        // appends rather than replaces, so any existing Content-Type also stays.
        val newRequest = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("User-Agent", "android")
            .addHeader("X-accesstoken", loginPreferences.getAccessToken())
            .addHeader("X-idcenter", centerPreferences.getCenterId())
            .build()

        // Only the rebuilt request is sent onward.
        return chain.proceed(newRequest)
    }
}
