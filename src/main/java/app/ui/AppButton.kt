/*
 * Renders a full-width gray strip that holds one padded action button. It uses ColoredButton when
 * no icon is given and ButtonWithIcon otherwise. The caller's click handler is passed straight
 * through in the first case and is wrapped in an enabled check in the second.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.fitnessone.R

@Composable
fun AppButton(
    text: String,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    onClickButton: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.gray))
    ) {
        // The enabled flag only reaches ColoredButton. When an icon is given, the button is built
        // without it and its action runs only while enabled.
        if (icon == null) {
            ColoredButton(
                textButton = text,
                enabled = enabled,
                modifier = Modifier.padding(16.dp),
                onClickButton = onClickButton
            )
        } else {
            ButtonWithIcon(
                buttonText = text,
                buttonIcon = rememberVectorPainter(icon),
                modifier = Modifier.padding(16.dp),
                onClickButton = { if (enabled) onClickButton() }
            )
        }
    }
}
