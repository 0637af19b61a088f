package app.ui

/**
 *  No-Op callbacks (sin paréntesis) para config
 */
object NoOpAction : () -> Unit {
    /**
     * Default back action in ToolbarConfig, so a tap on the back icon does nothing.
     */
    override fun invoke() {}
}
