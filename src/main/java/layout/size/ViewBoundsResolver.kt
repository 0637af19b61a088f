package layout.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Une interface pour résoudre la taille d'une [View] en fonction des limites de la vue.
 */
interface ViewBoundsResolver<T: View> : SizeResolver {

    /**
     * La [View] à mesurer.
     */
    val view: T

    /**
     *Si cette propriété est définie sur true, ces valeurs de padding horizontal et vertical seront supprimées de la taille de l'image
     */
    val subtractPadding: Boolean

    object ViewBoundsUtils {

        /** Enlève un [ViewTreeObserver.OnPreDrawListener]. */
        fun <T : View> ViewBoundsResolver<T>.removeObserver(
            observer: ViewTreeObserver,
            preDrawListener: ViewTreeObserver.OnPreDrawListener
        ) {
            // If the captured observer is no longer alive, the listener is removed from the view's
            // current observer instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }

        fun ViewBoundsResolver<*>.measuredSize(): Size? {
            // Missing layout params count as MATCH_PARENT, so the measured view size is used;
            // returns null until both sides are known.
            val width = dimension(
                    view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    view.width,
                    if (subtractPadding) view.paddingLeft + view.paddingRight else 0
            ) ?: return null

            val height = dimension(
                    view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    view.height,
                    if (subtractPadding) view.paddingTop + view.paddingBottom else 0
            ) ?: return null

            return Size(width, height)
        }

        /** Renvoie la dimension sans le padding, ou null si elle n'est pas encore connue. */
        fun dimension(params: Int, viewSize: Int, padding: Int): Dimension? = when {
            // WRAP_CONTENT leaves the side Undefined, whatever the measured size.
            params == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
            // A fixed layout size wins over the measured one; e.g. params 300 with padding 20
            // gives Px(280). MATCH_PARENT is negative and falls through.
            params - padding > 0 -> Dimension.Px(params - padding)
            // Stays null while the view is unmeasured or padding fills it entirely.
            viewSize - padding > 0 -> Dimension.Px(viewSize - padding)
            else -> null
        }
    }
}
