package view.animation

import android.view.View
import android.view.animation.Animation

/**
 * Hides a view once an animation assigned to the view has ended. Ideal as a listener for "exit" animations.
 */
class HideAfterCallbackListener(
    private val callback: ClearCallback?,
    private val view: View,
) : Animation.AnimationListener {
    /**
     * The callback is cleared before the view is hidden, and a null callback only hides the view.
     */
    override fun onAnimationEnd(animation: Animation?) {
        callback?.clear()
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
