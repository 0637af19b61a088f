package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.fitnessone.R

/**
 * The app's Compose theme: Material's light colours with the corporate colour as primary.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = colorResource(R.color.corporate_color)),
        content = content
    )
}
