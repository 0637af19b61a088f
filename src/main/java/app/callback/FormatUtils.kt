package app.callback

import android.view.View
import android.view.animation.AnimationUtils

/**
 * View helpers the merged observers call when a list is refreshed (booking lists, the workout list).
 */
object FormatUtils {

    /**
     * Plays the animation [animRes] on [view] after [delayMillis] ms. [viewName] names the view (its binding field) in
     * the failure raised when it is missing.
     */
    @JvmStatic
    fun startAnimation(view: View?, viewName: String, animRes: Int, delayMillis: Int) {
        requireNotNull(view) { "$viewName must not be null" }
        val animation = AnimationUtils.loadAnimation(view.context, animRes)
        animation.startOffset = delayMillis.toLong()
        view.startAnimation(animation)
    }
}
