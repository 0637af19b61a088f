package painter

import app.codec.e_2
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import w0.f_2

/**
 * Unsynchronized lazy; it assumes first access happens on one thread.
 */
internal val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/**
 * Packs width and height into one Long; a negative dimension yields the unspecified size instead.
 */
internal fun Drawable.calculateIntrinsicSize(): Long {
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        e_2.f(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        f_2.d
    }
}
