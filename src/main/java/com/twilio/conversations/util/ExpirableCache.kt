package com.twilio.conversations.util

import kotlin.time.Duration.Companion.minutes

/**
 * Cache with a flush interval defined by [flushInterval]. During retrieval of data
 * (e.g by calling [get]) it checks whether the underlying [map] was lastly
 * flushed [flushInterval] milliseconds ago or more and if it is, it clears the
 * map. [flushInterval] by default is one minute
 */
internal class ExpirableCache<K, V> constructor(private val flushInterval: Long = 1.minutes.inWholeMilliseconds) {
    @PublishedApi
    @JvmField
    internal val map = mutableMapOf<K, V>()
    /**
     * Starts the first interval at construction, not at the first insert.
     */
    private var lastFlushTime = System.currentTimeMillis()

    private fun recycle() {
        val currentTime = System.currentTimeMillis()
        // Expiry is checked only on access, and clears every entry at once rather than per key.
        if (currentTime - lastFlushTime >= flushInterval) {
            map.clear()
            lastFlushTime = System.currentTimeMillis()
        }
    }

    fun get(key: K): V? {
        recycle()
        return map[key]
    }

    /**
     * A stored null counts as absent, so getValue runs again for keys mapped to null.
     */
    inline fun getOrPut(key: K, getValue: () -> V): V {
        val data = get(key)

        return if (data == null) {
            val found = getValue()
            // Writes straight to the map, skipping a second recycle since get just ran one.
            map[key] = found

            found
        } else data
    }

    val size: Int
        get() {
            recycle()

            return map.size
        }

    fun putAll(items: Map<K, V>) {
        recycle()
        map.putAll(items)
    }

    fun remove(key: K): V? {
        recycle()

        return map.remove(key)
    }

    operator fun set(key: K, value: V) {
        recycle()

        map[key] = value
    }
}
