package painter

import app.codec.e_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import e2.i_2
import app.ops.t1_2
import kotlin.math.roundToInt
import w0.f_2
import x0.u_2

/**
 * Adapts a platform Drawable to a painter whose size and redraws are tracked through observable
 * state.
 */
internal class DrawablePainter(
    val drawable: Drawable,
) : a1.c_2(), t1_2 {
    val invalidateCount = e_2.L(0)
    val intrinsicSize = e_2.L(f_2(drawable.calculateIntrinsicSize()))
    /**
     * Lazy so the callback is only built once the painter is first attached.
     */
    private val callback by lazy { PainterCallback(this) }

    init {
        // A negative intrinsic dimension means the drawable has no fixed size, so bounds are left
        // for draw time.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
            )
        }
    }

    override fun d() {
        // The callback must be set before starting, or an animated drawable's first frame requests
        // are lost.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun c() {
        // Teardown runs in reverse order of d(): stop, hide, then detach the callback.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun a() {
        c()
    }

    override fun b(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, e.g. 0.5 becomes 128; out-of-range input is clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: u_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: i_2): Boolean {
        // Layout direction on a Drawable only exists from API 23; older versions report it
        // unhandled.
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
        return false
    }

    override fun h(): Long = intrinsicSize.value.a

    override fun z0.f_2.j() {
        R().n().apply {
            // Reading the counter subscribes this draw to invalidations so it reruns when the
            // drawable changes.
            invalidateCount.value

            // Bounds follow the current draw area, rounded to whole pixels, overriding the
            // intrinsic bounds set in init.
            drawable.setBounds(0, 0, f_2.d(this@j.k()).roundToInt(), f_2.b(this@j.k()).roundToInt())

            // The restore in finally keeps the canvas balanced even if drawing throws.
            try {
                e()
                drawable.draw((this as x0.b_2).a)
            } finally {
                n()
            }
        }
    }
}
