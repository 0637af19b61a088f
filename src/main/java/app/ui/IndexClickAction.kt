/*
 * Binds a fixed index to an Int callback so it runs without arguments.
 */
package app.ui

class IndexClickAction(
    val onClick: (Int) -> Unit,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
