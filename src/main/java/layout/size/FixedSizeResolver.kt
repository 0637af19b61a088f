/*
 * Resolves every request to Size.ORIGINAL, whose width and height are both undefined. Any two
 * instances compare equal because they hold that same size.
 */
package layout.size

/**
 * Renvoie [Size.ORIGINAL].
 */
class FixedSizeResolver : SizeResolver {

    private val size: Size = Size.ORIGINAL

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode() = size.hashCode()
}
