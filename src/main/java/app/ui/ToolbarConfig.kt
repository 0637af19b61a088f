package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Define UI para la barra principal
 */
data class ToolbarConfig(
    val titleText: String? = null,
    val isBack: Boolean = false,
    val onClickBack: () -> Unit = NoOpAction,
    val isClose: Boolean = false,
    val onClickClose: () -> Unit = NoOpCallback,
    val colorComponent: Color? = null,
)
