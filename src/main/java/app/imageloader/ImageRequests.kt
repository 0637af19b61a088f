/*
 * Request helpers: a shared Defaults instance, a check that decides from the precision and the
 * target and size-resolver pairing whether a request is skippable, and placeholder resolution that
 * prefers an explicit drawable, then a resource id, then a default.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloader2.Defaults
import app.imageloader2.ImageRequest
import enums.Precision
import layout.size.ScreenSizeResolver
import layout.size.ViewBoundsResolver
import layout.target.ViewTarget

object ImageRequests {
    val DEFAULTS = Defaults()

    fun isSkippable(request: ImageRequest): Boolean {
        // Precision index 0 never skips and 1 always does. For 2, it skips when no placeholder is
        // defined and a ScreenSizeResolver is used, or when an ImageView target is sized by a
        // ViewBoundsResolver on that same view. Any other index throws.
        return when (Precision.toIndex(request.precision)) {
            0 -> false
            1 -> true
            2 -> {
                if (request.defined.placeholder != null || request.sizeResolver !is ScreenSizeResolver) {
                    val target = request.target
                    val sizeResolver = request.sizeResolver
                    if (target is ViewTarget && sizeResolver is ViewBoundsResolver) {
                        // Identity comparison: the resolver must measure exactly the target's
                        // view, not an equal one.
                        target.view is ImageView && target.view === sizeResolver.view
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun resolvePlaceholder(
        request: ImageRequest,
        drawable: Drawable?,
        resId: Int?,
        default: Drawable?,
    ): Drawable? {
        return when {
            drawable != null -> drawable
            // A resId of 0 yields null without a lookup, so 0 means no placeholder even when a
            // default is given.
            resId != null -> if (resId == 0) null else androidx.activity.k_2.o0(request.context, resId)
            else -> default
        }
    }
}
