/*
 * Wraps composable content in AppTheme and a full-size Surface filled with the white color
 * resource, so callers supply only the inner content.
 */
package app.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.fitnessone.R
import theme.AppTheme

@Composable
fun ThemedContent(
    content: @Composable () -> Unit,
) = AppTheme {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.white),
        content = content,
    )
}
