/*
 * Wraps a Boolean handler as a named function object that forwards each call unchanged.
 */
package app.ui.search

class BooleanCallback(
    private val onChange: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onChange(p1)
    }
}
