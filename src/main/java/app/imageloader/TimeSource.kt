/*
 * Clock holder whose currentTime function defaults to System.currentTimeMillis and can be
 * reassigned.
 */
package app.imageloader

object TimeSource {
    var currentTime: Function0<Long> = CurrentTimeMillis

    private object CurrentTimeMillis : Function0<Long> {
        override fun invoke(): Long = System.currentTimeMillis()
    }
}
