/*
 * Size-resolver subclass with two checks. t0 tests the requested width and height. u0 reports
 * whether the shared cache directory still has room, counting its entries at most every so often
 * and returning the last result in between.
 */
package app.imageloader

import android.os.SystemClock
import androidx.fragment.app.s_2
import layout.size.Dimension
import layout.size.Size

internal class DiskSizeResolver : s_2() {

    private val listener: CacheMonitor? = null

    override fun t0(size: Size): Boolean {
        val width = (size.width as? Dimension.Px)?.px ?: Int.MAX_VALUE > 100
        return width && (size.height as? Dimension.Px)?.px ?: Int.MAX_VALUE > 100
    }

    override fun u0(): Boolean {
        val listener = listener
        DiskCacheState.run {
            // Locking on the DiskCacheState object serializes the counter, timestamp and flag
            // updates across all resolver instances.
            synchronized(DiskCacheState) {
                // Re-counts the files every 30 calls or after 30 seconds.
                val shouldCheckSpace = checkCount++ >= 30 || SystemClock.uptimeMillis() > lastCheckedAt + 30000
                // Post-increment means that after a reset, 30 calls pass without a recount and the
                // 31st sees 30 and recounts, unless 30 seconds elapse first.
                if (shouldCheckSpace) {
                    // Resetting both the count and the timestamp starts a new window. Until the
                    // next recount, the cached isSpaceAvailable is returned.
                    checkCount = 0
                    lastCheckedAt = SystemClock.uptimeMillis()

                    // A null listing is treated as zero entries, which reports space as available.
                    val files = cacheDir.list() ?: emptyArray()
                    // Only the entry count matters, not bytes: 799 entries still reports room, 800
                    // does not.
                    isSpaceAvailable = files.size < 800

                    if (!isSpaceAvailable && listener != null && listener.size <= 5) {
                        listener.trim()
                    }
                }
                return isSpaceAvailable
            }
        }
    }
}
