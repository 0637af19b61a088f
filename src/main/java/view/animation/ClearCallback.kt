package view.animation

/**
 * Clears what a view shows once the animation that hides it has ended.
 */
interface ClearCallback {
    fun clear()
}
