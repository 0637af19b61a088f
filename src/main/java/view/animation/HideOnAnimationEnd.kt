package view.animation

import android.view.View
import android.view.animation.Animation

/**
 * Hides a view once an animation assigned to the view has ended. Ideal as a listener for "exit" animations.
 */
class HideOnAnimationEnd(private val view: View) : Animation.AnimationListener {
    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
