package bitmap.cache

import android.graphics.Bitmap

/**
 * Interface defining a cache for bitmaps that are evicted from the in-memory cache.
 */
interface FallbackCache {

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
     * @return The cached bitmap together with its metadata, or null if nothing is cached.
     */
    operator fun get(key: coil.memory.MemoryCache.Key): coil.memory.MemoryCache.Value?

    /**
     * Places a bitmap and metadata in the fallback cache.
     *
     * @param key The cache key of the bitmap to be cached.
     * @param bitmap The bitmap to be cached.
     * @param metadata Metadata associated with the [bitmap].
     * @param byteCount Number of bytes the [bitmap] takes up in memory.
     */
    fun put(key: coil.memory.MemoryCache.Key, bitmap: Bitmap, metadata: Map<String, Any?>, byteCount: Int)

}
