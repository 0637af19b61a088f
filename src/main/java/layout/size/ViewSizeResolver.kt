package layout.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.size.ViewBoundsResolver.ViewBoundsUtils.measuredSize
import layout.size.ViewBoundsResolver.ViewBoundsUtils.removeObserver

/**
 * Mesure la taille d'une [View] en fonction des mesures des limites de la vue.
 *
 * @param view La [View] à mesurer.
 * @param subtractPadding Si la valeur est true, l'image retournée est réduite en ajustant pour le padding.
 */
public class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean = true,
) : ViewBoundsResolver<T> {

    /**
     * Returns at once when the view is already measured; otherwise waits for the first pre-draw
     * with a known size.
     */
    override suspend fun size(): Size = measuredSize() ?: suspendCancellableCoroutine { cont ->
        val viewTreeObserver = view.viewTreeObserver

        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

            // Guards against resuming twice if onPreDraw runs again before the removal takes
            // effect.
            private var resumed = false

            override fun onPreDraw(): Boolean {
                val size = measuredSize()

                if (size != null) {
                    removeObserver(viewTreeObserver, this)

                    if (!resumed) {
                        resumed = true
                        cont.resume(size)
                    }
                }

                // Returning true lets the draw pass continue.
                return true
            }
        }

        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // Cancellation detaches the listener so it does not outlive the waiting caller.
        cont.invokeOnCancellation { removeObserver(viewTreeObserver, preDrawListener) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
