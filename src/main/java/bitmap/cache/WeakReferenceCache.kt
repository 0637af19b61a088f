/*
 * Holds bitmaps through weak references so a bitmap stays retrievable until the garbage collector
 * clears it. Each key maps to a list of entries ordered by byte count, largest first, and get
 * returns the first one still alive. Every 11th counted get or put sweeps out cleared entries and
 * keys left empty, as does trimMemory at most levels. All public methods synchronize on the
 * instance, which also guards accessCount.
 */
package bitmap.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * Class defining a weak reference cache for bitmaps.
 */
class WeakReferenceCache: FallbackCache {

    private class WeakEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val metadata: Map<String, Any?>,
        val size: Int
    )

    private val bitmapsByKey = LinkedHashMap<coil.memory.MemoryCache.Key, MutableList<WeakEntry>>()
    private var accessCount = 0

    @Synchronized
    override fun get(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value? {
        return this.bitmapsByKey[key]?.let {
            var result: coil.memory.MemoryCache.Value? = null

            // Return the first entry whose bitmap has not been collected yet.
            for (i in 0 until it.size) {
                val bitmap = it[i].bitmapRef.get()

                if (bitmap != null) {
                    result = coil.memory.MemoryCache.Value(
                        bitmap,
                        it[i].metadata as Map<String, Any>
                    )
                    break
                }
            }


            // accessCount is read before incrementing, so the sweep runs on the 11th counted
            // access since the last reset. get counts only keys that are present.
            if (this.accessCount++ >= 10) {
                this.evictCleared()
            }

            result
        }
    }

    @Synchronized
    override fun put(
        key: coil.memory.MemoryCache.Key,
        bitmap: Bitmap,
        metadata: Map<String, Any?>,
        byteCount: Int
    ) {
        val list = this.bitmapsByKey.getOrPut(key) { mutableListOf() }
        val identityHash = System.identityHashCode(bitmap)
        val newEntry = WeakEntry(
            identityHash,
            WeakReference(bitmap),
            metadata,
            byteCount
        )

        // Entries are kept ordered by size, largest first.
        var inserted = false

        // Inserts before the first entry whose size is not larger, so sizes 300, 100 plus 200 give
        // 300, 200, 100. If that entry holds this same bitmap, it is replaced instead. A bitmap
        // smaller than all existing entries goes to the end.
        for (index in 0 until list.size) {
            when {
                byteCount < list[index].size -> continue             // Continue checking
                list[index].identityHash == identityHash &&
                    list[index].bitmapRef.get() === bitmap -> {
                    list[index] = newEntry
                }
                else -> {
                    list.add(
                        index,
                        newEntry
                    )
                }
            }
            inserted = true
            break
        }

        if (!inserted) {
            list.add(newEntry)
        }

        if (this.accessCount++ >= 10) {
            this.evictCleared()
        }
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Sweeps at every level from TRIM_MEMORY_RUNNING_LOW up, except exactly
        // TRIM_MEMORY_UI_HIDDEN.
        when {
            (level) < TRIM_MEMORY_RUNNING_LOW -> {}     // Ignore
            (level) == TRIM_MEMORY_UI_HIDDEN -> {}      // Ignore
            else -> this.evictCleared()
        }
    }

    private fun evictCleared() {
        this.accessCount = 0

        val it = this.bitmapsByKey.values.iterator()

        while (it.hasNext()) {
            val list = it.next()

            when {
                // An empty list, or a single entry whose bitmap is cleared, drops the whole key.
                list.size <= 1 -> {
                    list.firstOrNull()?.bitmapRef?.get() ?: it.remove()
                }
                else -> {
                    var collisions = 0

                    // index subtracts the removals so far, since each removeAt shifts later
                    // entries left. With three entries where the first two are cleared, both are
                    // removed at index 0 and the third stays.
                    repeat(list.size) { i ->
                        val index = i - collisions

                        if (list[index].bitmapRef.get() == null) {
                            list.removeAt(index)
                            collisions++
                        }

                        if (list.isEmpty()) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }

}
