/*
 * Callback pair for an Int position being chosen, or for dismissal without a choice.
 */
package training.listeners

interface PositionListener {
    fun onPositionSelected(position: Int)
    fun onDismissed()
}
