/*
 * Drawable.Callback that turns drawable invalidations into Compose state changes on
 * DrawablePainter, and runs the drawable's scheduled work on the main-thread Handler.
 */
package painter

import android.graphics.drawable.Drawable

internal class PainterCallback(
    private val painter: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.invalidateCount.value++
        painter.drawableIntrinsicSize.value = painter.drawable.calculateIntrinsicSize()
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // `when` is an uptime-based time, which postAtTime expects.
        mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
