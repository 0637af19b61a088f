/*
 * Holds two untyped values whose meaning depends on the mode number in source: a per-thread value
 * store, a versioned state publisher, a row-indexed slot table, a pair of maps, a Component
 * provider, or a shared starter of messaging requests. Each constructor sets the mode and the
 * shapes of capacity and store, and the methods cast them back to those shapes. A method therefore
 * works only on an instance built for its mode. Per-thread writes lock on store, while reads use
 * the snapshot in capacity's atomic reference.
 */
package app.ops

import android.content.Context
import android.os.Bundle
import android.util.Log
import callbacks.Callback
import codewords.Range
import codewords.Slot
import com.google.firebase.messaging.FirebaseMessaging
import config.Component
import config.Params
import factory.ListFactory
import flows.Flow
import flows.State
import pairs.Pair
import providers.Provider
import requests.Options
import snapshots.Empty
import snapshots.Snapshot
import tasks.Request
import tasks.RequestStarter
import wrappers.Wrapper
import java.util.Formatter
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class ValueHolder : Provider<Any?>, RequestStarter<Any?, Any?> {
    /**
     * Mode number: 0 is the per-thread store, 1 the versioned state, 2 the map pair and 5 the slot
     * table.
     */
    @JvmField
    var source: Int

    @JvmField
    val capacity: Any?

    @JvmField
    var store: Any?

    constructor(capacity: Any?, store: Any?, source: Int) {
        this.source = source
        this.capacity = capacity
        this.store = store
    }

    /**
     * Delegates with a null owner, so the first pair is (Int.MIN_VALUE, null).
     */
    constructor() : this(null as Any?)

    constructor(owner: Any?) {
        source = 1
        // The counter starts at Int.MIN_VALUE, so the first publish raises it to Int.MIN_VALUE +
        // 1. Store wraps this same state as a Flow.
        capacity = ListFactory.stateOf(Pair(Int.MIN_VALUE, owner))
        store = Wrapper(capacity as Flow<Any?>)
    }

    constructor(nearest: Range) {
        source = 5
        capacity = Range(nearest)
        // There is one slot per row, counting both ends: a range 10..14 gives five slots with
        // indexes 0 to 4.
        store = arrayOfNulls<Slot>(nearest.end - nearest.start + 1)
    }

    constructor(source: Int) {
        this.source = source
        // Any mode but 2 gets an empty snapshot in an atomic reference, plus an object used only
        // as the lock in setForCurrentThread.
        if (source != 2) {
            capacity = AtomicReference<Any?>(Empty.INSTANCE)
            store = Any()
        } else {
            capacity = HashMap<Any?, Any?>()
            store = HashMap<Any?, Any?>()
        }
    }

    // Falls back to the closest filled slot, up to four rows away on either side.
    fun findNearest(writerEpoch: Int): Slot? {
        val v = (store as Array<Slot?>)[toIndex(writerEpoch)]
        if (v != null) {
            return v
        } else {
            // Each distance checks the lower row before the higher one, so ties go to the lower
            // row. For example, an empty index 7 checks 6, 8, 5, 9 and onward.
            for (i in 1 until 5) {
                var entry = toIndex(writerEpoch) - i
                if (entry >= 0) {
                    val item = (store as Array<Slot?>)[entry]
                    if (item != null) {
                        return item
                    }
                }
                entry = toIndex(writerEpoch) + i
                val slots = store as Array<Slot?>
                if (entry < slots.size) {
                    val item = slots[entry]
                    if (item != null) {
                        return item
                    }
                }
            }
        }
        return null
    }

    override fun then(request: Request<Any?>): Any? {
        // Here capacity is the messaging instance and store is the key under which requests are
        // shared.
        val msgFrom = capacity as FirebaseMessaging
        val registryKey = store as String?
        val registry = msgFrom.f
        // Lookup and insertion share the registry lock, so two callers with the same key cannot
        // both start a request.
        return synchronized(registry) {
            val parsedName = registry.pending.getOrDefault(registryKey, null) as Request<*>?
            if (parsedName != null) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Joining ongoing request for: " + registryKey)
                }
                parsedName
            } else {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Making new request for: " + registryKey)
                }
                val client = msgFrom.e
                // The request is continued on the registry executor with a Callback for this key.
                // Later callers join that continuation, not the raw request.
                val started = client.unwrap(
                    client.request(
                        request.result() as String?,
                        Options.defaultSenderId(client.app),
                        "*",
                        Bundle()
                    )
                ).continueWith(registry.executor, Callback(registry, registryKey))
                registry.pending.put(registryKey, started)
                started
            }
        }
    }

    // Converts a row number into an index of the slot array.
    fun toIndex(row: Int): Int {
        // With a range starting at 10, row 13 maps to index 3.
        return row - (capacity as Range).start
    }

    fun publish(data: Any) {
        val state = capacity as State<Any?>
        val prev = state.value as Pair<*, *>
        // Each publish stores a new pair with a higher counter, so it differs from the previous
        // pair even when data is unchanged.
        state.value = Pair((prev.first as Number).toInt() + 1, data)
    }

    fun setForCurrentThread(value: Any?) {
        val threadId = Thread.currentThread().id
        // Writers take the store lock, so two threads never build snapshots from the same old one
        // and lose an entry.
        synchronized(store!!) {
            val snapshot = (capacity as AtomicReference<Any?>).get() as Snapshot
            val slotIndex = snapshot.indexOf(threadId)
            val existingIndex: Int =
                if (slotIndex < 0) {
                    0
                } else {
                    // A thread that is already present is updated in place in the snapshot's
                    // values array.
                    snapshot.values[slotIndex] = value
                    1
                }
            if (existingIndex == 0) {
                (capacity as AtomicReference<Any?>).set(snapshot.withEntry(threadId, value))
                return
            }
        }
    }

    override fun get(): Any? {
        when (source) {
            0 -> {
                val snapshot = (capacity as AtomicReference<Any?>).get() as Snapshot
                // A thread that never set a value gets null.
                val entryIndex = snapshot.indexOf(Thread.currentThread().id)
                return if (entryIndex >= 0) snapshot.values[entryIndex] else null
            }
            else -> {
                // Other modes expect both fields to be providers, and a new Component is built on
                // each call.
                val context = (capacity as Provider<*>).get() as Context?
                val params = (store as Provider<*>).get()
                return Component(context, params as Params?)
            }
        }
    }

    override fun toString(): String {
        return when (source) {
            5 -> {
                Formatter().use { formatter ->
                    var `val` = 0
                    for (next in store as Array<Slot?>) {
                        if (next == null) {
                            // An empty slot prints only its index; a filled one prints index, row
                            // and value.
                            formatter.format("%3d:    |   %n", `val`)
                            `val`++
                        } else {
                            formatter.format("%3d: %3d|%3d%n", `val`, next.row, next.value)
                            `val`++
                        }
                    }
                    formatter.toString()
                }
            }
            else -> super.toString()
        }
    }

    fun selectMap(selection: Boolean): MutableMap<Any?, Any?> {
        // For mode 2, true selects store and false selects capacity.
        return (if (selection) store else capacity) as MutableMap<Any?, Any?>
    }
}
