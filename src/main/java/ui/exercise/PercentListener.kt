/*
 * Callback interface through which a caller receives a changed percentage as an Int.
 */
package ui.exercise

interface PercentListener {
    fun onPercentChanged(percent: Int)
}
