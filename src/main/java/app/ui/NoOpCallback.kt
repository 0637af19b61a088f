/*
 * A callback that does nothing when invoked; ToolbarConfig's default close handler.
 */
package app.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
