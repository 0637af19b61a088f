package app.ui

/** Clase interna para manejar clic en “close” */
class ToolbarCloseClick(private val config: ToolbarConfig) : () -> Unit {
    /**
     * Reads onClickClose at click time, so the config passed at composition decides which callback
     * runs.
     */
    override fun invoke() {
        config.onClickClose()
    }
}
