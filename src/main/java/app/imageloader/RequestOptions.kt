/*
 * Holds constant options: every cache enabled, concurrency 4 and two retries.
 */
package app.imageloader

class RequestOptions {
    val memoryCacheEnabled: Boolean = true
    val diskCacheEnabled: Boolean = true
    val networkCacheEnabled: Boolean = true
    val concurrency: Int = 4
    val retryCount: Int = 2
}
