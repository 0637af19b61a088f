/*
 * Draws a rounded, full-width button of a fixed height taken from resources, with its label
 * centered. Both its colors and whether it can be clicked follow the enabled flag.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.proyecto.fitnessone.R

@Composable
fun ColoredButton(
    textButton: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit
) {
    // When disabled, the fill and the label color change together: white text on the corporate
    // color when enabled, and gray text on the corporate text color when not.
    val containerColor =
        if (enabled) colorResource(R.color.corporate_color) else colorResource(R.color.corporate_text_color)
    val contentColor =
        if (enabled) colorResource(R.color.white) else colorResource(R.color.text_gray_4)

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClickButton() }
            .height(
                dimensionResource(
                    R.dimen.button_height
                )
            ),
        shape = RoundedCornerShape(10),
        color = containerColor
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = textButton, color = contentColor, style = F1TTextStyle.Button)
        }
    }
}
