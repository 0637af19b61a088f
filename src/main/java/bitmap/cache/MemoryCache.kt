package bitmap.cache

import android.graphics.Bitmap

/**
 * Interface defining a cache for bitmaps currently held in memory.
 */
interface MemoryCache {

    /**
     * Trims the cache based on memory constraints to prevent out of memory exceptions.
     *
     * @param level The seriousness of the memory situation.
     */
    fun trimMemory(level: Int)

    /**
     * Gets the cached entry as a bitmap and accompanying metadata map.
     *
     * @param key The cache key of the bitmap.
     */
    operator fun get(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value?

    /**
     * Places a bitmap and metadata in memory cache.
     *
     * @param key The cache key of the bitmap.
     * @param bitmap The bitmap to be cached.
     * @param metadata Metadata associated with the [bitmap].
     */
    fun put(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, metadata: Map<String, Any?>)

}
