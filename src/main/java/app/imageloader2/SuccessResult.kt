package app.imageloader2

import android.graphics.drawable.Drawable
import bitmap.cache.MemoryCache

/**
 * Result of a successful load. Equality covers every field, so two results are equal only when the
 * drawable, request, source, both cache keys and both flags all match.
 */
class SuccessResult(
    /**
     * The [Drawable] returned by the [ImageRequest].
     */
    override val drawable: Drawable,

    /**
     * The original [ImageRequest].
     */
    override val request: ImageRequest,

    /**
     * The [DataSource] that loaded the image.
     */
    val dataSource: DataSource,

    /**
     * The [MemoryCache.Key] the result was written to in the memory cache, if applicable.
     */
    val memoryCacheKey: MemoryCache.Key?,

    /**
     * The disk cache key the result was written to on disk, if applicable.
     */
    val diskCacheKey: String?,

    /**
     * True if the resulting image was subsampled, false otherwise.
     */
    val isSampled: Boolean,

    /**
     * true if the placeholder was cached, false otherwise.
     */
    val isPlaceholderCached: Boolean,

    ) : ImageResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SuccessResult) {
            return drawable == other.drawable &&
                    request == other.request &&
                    dataSource == other.dataSource &&
                    memoryCacheKey == other.memoryCacheKey &&
                    diskCacheKey == other.diskCacheKey &&
                    isSampled == other.isSampled &&
                    isPlaceholderCached == other.isPlaceholderCached
        }
        return false
    }

    /**
     * Combines the same fields, in the same order as equals, using the usual 31 multiplier. A null
     * cache key contributes 0, so equal results always hash equally.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
