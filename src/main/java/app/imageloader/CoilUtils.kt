/*
 * Shared image-loader helpers: bitmap configs picked by API level, an empty Headers value, and a
 * close that swallows checked failures. It also covers MIME lookup by extension, a per-View
 * request manager cached in a view tag, asset-URI detection and mapping a Dimension to pixels.
 */
package app.imageloader

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import app.imageloader2.ViewTargetRequestManager
import com.proyecto.fitnessone.R
import java.io.Closeable
import layout.size.Dimension
import okhttp3.Headers

object CoilUtils {
    /**
     * RGBA_F16 is added only from API 26 (O), the level where that config first exists.
     */
    val SUPPORTED_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * HARDWARE bitmaps exist from API 26. Older devices get ARGB_8888 instead.
     */
    val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    val EMPTY_HEADERS = Headers.Builder().build()

    /**
     * RuntimeException is rethrown, and only other Exception types such as IOException are
     * swallowed. Errors are not caught at all.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url == null || url.isBlank()) return null

        val urlNoFragment = url.substringBefore('#')
        val urlNoFragmentOrQuery = urlNoFragment.substringBefore('?')
        val lastPathSegment = urlNoFragmentOrQuery.substringAfterLast('/', urlNoFragmentOrQuery)

        val extension = lastPathSegment.substringAfterLast('.', "")
        return getMimeTypeFromExtension(extension)
    }

    /**
     * The tag is read without a lock first. On a miss it is read again under the view's lock, so
     * concurrent callers create, register as attach listener and store only one manager.
     */
    fun View.getRequestManager(): ViewTargetRequestManager {
        val existing = getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
        if (existing != null) return existing
        return synchronized(this) {
            var result = getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
            if (result == null) {
                result = ViewTargetRequestManager(this)
                addOnAttachStateChangeListener(result)
                setTag(R.id.coil_request_manager, result)
            }
            result
        }
    }

    fun Uri.isAssetUri(): Boolean {
        return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    }

    // Undefined dimensions resolve to the smallest or largest value, depending on the fallback mode.
    fun Dimension.getSizeDimension(fallback: Int): Int {
        // A Px dimension returns its pixel count unchanged, whatever the fallback.
        return if (this is Dimension.Px) {
            px
        } else {
            // fallback is 1-based: 1 gives index 0 and Int.MIN_VALUE, 2 gives index 1 and
            // Int.MAX_VALUE, and any other value throws NoWhenBranchMatchedException.
            val index = fallback - 1
            if (index != 0) {
                if (index != 1) throw NoWhenBranchMatchedException()
                Int.MAX_VALUE
            } else {
                Int.MIN_VALUE
            }
        }
    }
}
