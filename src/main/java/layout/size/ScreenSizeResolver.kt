/*
 * Resolves a square whose sides both equal the larger screen dimension in pixels, read from the
 * context's display metrics on each call. For example, 1080x2400 gives 2400x2400. Two resolvers
 * are equal when their contexts are equal.
 */
package layout.size

import android.content.Context

/**
 * Renvoie la taille en pixels de l'écran.
 */
class ScreenSizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun size(): Size {
        val dm = context.resources.displayMetrics
        val maxPixels = maxOf(dm.widthPixels, dm.heightPixels)

        return Size(
            width = Dimension.Px(maxPixels),
            height = Dimension.Px(maxPixels)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
