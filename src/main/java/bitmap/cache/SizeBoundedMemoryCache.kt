/*
 * Keeps bitmaps in an LRU cache bounded by total byte count and passes each entry that leaves it
 * to a FallbackCache. Sizes come from BitmapSizeCalculator at put time and are stored in each
 * entry so sizeOf can report them. Eviction, replacement, explicit removal and trimming all go
 * through entryRemoved, which forwards the old bitmap and metadata to the fallback cache.
 */
package bitmap.cache

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import androidx.collection.LruCache
import app.imageloader.BitmapSizeCalculator

/**
 * Class defining a cache for bitmaps that ensures the cumulation of bitmaps held does not exceed
 * reasonable memory bounds.
 */
class SizeBoundedMemoryCache(maxSize: Int, val fallbackCache: FallbackCache): MemoryCache {

    private class BitmapEntry(
        val bitmap: Bitmap,
        val metadata: Map<String, Any?>,
        val byteCount: Int
    )

    private class LruBitmapCache(
        maxSize: Int,
        private val owner: SizeBoundedMemoryCache
    ): LruCache<coil.memory.MemoryCache.Key, BitmapEntry>(maxSize) {

        /**
         * Makes maxSize a budget in the units of byteCount rather than an entry count.
         */
        override fun sizeOf(key: coil.memory.MemoryCache.Key, value: BitmapEntry): Int {
            return value.byteCount
        }

        /**
         * LruCache calls this for removals and for replacement under the same key as well as for
         * evictions, so the old bitmap reaches the fallback cache in every case.
         */
        override fun entryRemoved(
            evicted: Boolean,
            key: coil.memory.MemoryCache.Key,
            oldValue: BitmapEntry,
            newValue: BitmapEntry?
        ) {
            owner.fallbackCache.put(
                key,
                oldValue.bitmap,
                oldValue.metadata,
                oldValue.byteCount
            )
        }

    }

    private val lruCache = LruBitmapCache(
        maxSize,
        this
    )

    override fun get(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value? {
        return this.lruCache.get(key)?.run {
            coil.memory.MemoryCache.Value(
                this.bitmap,
                this.metadata as Map<String, Any>
            )
        }
    }

    override fun put(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, metadata: Map<String, Any?>) {
        val byteCount = BitmapSizeCalculator.calculate(bitmap)

        // A bitmap larger than the whole budget goes straight to the fallback cache. With maxSize
        // 1000, a 1200-byte bitmap skips the LRU cache.
        if (byteCount <= this.lruCache.maxSize()) {
            this.lruCache.put(
                key,
                BitmapEntry(
                    bitmap,
                    metadata,
                    byteCount
                )
            )
        } else {
            // Too big for this cache: drop any stale entry and hand the bitmap to the fallback cache.
            this.lruCache.remove(key)
            this.fallbackCache.put(
                key,
                bitmap,
                metadata,
                byteCount
            )
        }
    }

    override fun trimMemory(level: Int) {
        // Levels at or above TRIM_MEMORY_BACKGROUND empty the cache. Levels from
        // TRIM_MEMORY_RUNNING_LOW up to but not including TRIM_MEMORY_UI_HIDDEN halve it, and all
        // others leave it unchanged. Trimmed entries move to the fallback cache.
        when {
            (level) >= TRIM_MEMORY_BACKGROUND -> this.lruCache.evictAll()
            (level) < TRIM_MEMORY_RUNNING_LOW ||
                (level) >= TRIM_MEMORY_UI_HIDDEN ->  {}           // Ignore.
            else -> this.lruCache.trimToSize(this.lruCache.size() / 2)
        }
    }

}
