/*
 * Holds a volatile int, a, that starts at 8 and that the shared updater can change atomically on
 * any IntCounter.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class IntCounter {
    private val sentinel: Sentinel = Sentinel.EmptySentinel.SHARED

    @Volatile
    var a = 8

    override fun toString(): String = a.toString()

    companion object {
        val updater: AtomicIntegerFieldUpdater<IntCounter> =
            AtomicIntegerFieldUpdater.newUpdater(IntCounter::class.java, "a")
    }
}
