/*
 * Holds one volatile value, a, that starts as Uninitialized.VALUE. The shared valueUpdater lets
 * callers read and compare-and-set a on any AtomicRef without a separate atomic object.
 */
package app.concurrent

import common.Uninitialized
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicRef<T> {
    private val sentinel: Sentinel = Sentinel.EmptySentinel.SHARED

    @Suppress("UNCHECKED_CAST")
    @Volatile
    var a: T = Uninitialized.VALUE as T

    override fun toString(): String = a.toString()

    companion object {
        @Deprecated(message = "")
        val valueUpdater: AtomicReferenceFieldUpdater<AtomicRef<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater<AtomicRef<*>, Any>(AtomicRef::class.java, Any::class.java, "a")
    }
}
