package animations

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView

/**
 * Plays an item animation over the rows of a list the next time it lays out. name is the view's
 * name in the caller, for the message when the view is missing.
 */
object LayoutAnimations {

    @JvmStatic
    fun startLayoutAnimation(recyclerView: RecyclerView?, name: String, animRes: Int, delay: Int) {
        requireNotNull(recyclerView) { name }
        val controller = LayoutAnimationController(AnimationUtils.loadAnimation(recyclerView.context, animRes))
        controller.delay = delay.toFloat()
        recyclerView.layoutAnimation = controller
        recyclerView.scheduleLayoutAnimation()
    }
}
