/*
 * Wraps a string in a composable lambda that shows it in the content text style.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

fun textContent(text: String): @Composable () -> Unit = {
    Text(
        text = text,
        style = contentTextStyle()
    )
}
