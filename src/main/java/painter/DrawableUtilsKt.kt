/*
 * Helpers shared by DrawablePainter and PainterCallback: a main-thread Handler for drawable
 * scheduling, and the conversion of intrinsic size to a Compose Size.
 */
package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * Created on first access without synchronization.
 */
internal val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/**
 * A negative dimension yields the unspecified size instead.
 */
internal fun Drawable.calculateIntrinsicSize(): Size {
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}
