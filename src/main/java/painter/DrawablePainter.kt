/*
 * Wraps an Android Drawable as a Compose Painter. The painter follows the composition lifecycle
 * through RememberObserver: when remembered, it attaches a PainterCallback, makes the drawable
 * visible and starts any animation. PainterCallback then bumps invalidateCount and refreshes
 * drawableIntrinsicSize. Both are Compose state, so reading them in onDraw and intrinsicSize ties
 * redraws and relayouts to the drawable's own invalidations.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Read in onDraw only to subscribe drawing to it; its value is never used.
     */
    val invalidateCount = mutableStateOf(0)
    val drawableIntrinsicSize = mutableStateOf(drawable.calculateIntrinsicSize())
    private val callback by lazy { PainterCallback(this) }

    init {
        // A drawable that reports no intrinsic size (a negative dimension) keeps its bounds until
        // the first draw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
            )
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        // Teardown runs in reverse order of onRemembered(): stop, hide, then detach the callback.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        // Runs the same teardown, so a drawable that was never remembered is still stopped, hidden
        // and detached.
        onForgotten()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 becomes 0..255. For example, 0.5 gives 127.5, which rounds to 128;
        // coerceIn clamps out-of-range input.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return drawable.setLayoutDirection(
                // Ordinal 0 is left-to-right, 1 is right-to-left
                when (layoutDirection.ordinal) {
                    0 -> View.LAYOUT_DIRECTION_LTR
                    1 -> View.LAYOUT_DIRECTION_RTL
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        }
        // Below API 23 the direction is not applied, and false tells Compose so.
        return false
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        drawContext.canvas.apply {
            invalidateCount.value

            // Bounds follow the draw area each frame: a 100.4 x 50.6 area gives bounds of 100 x
            // 51.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            try {
                // Saving and restoring keeps any canvas changes the drawable makes from leaking
                // into later drawing.
                save()
                drawable.draw(nativeCanvas)
            } finally {
                restore()
            }
        }
    }
}
