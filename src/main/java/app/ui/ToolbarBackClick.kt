package app.ui

/** Clase interna para manejar clic en “back” */
class ToolbarBackClick(private val config: ToolbarConfig) : () -> Unit {
    /**
     * Reads onClickBack at click time, so the config passed at composition decides which callback
     * runs.
     */
    override fun invoke() {
        config.onClickBack()
    }
}
