/*
 * Draws a full-width clickable card of fixed height, with a white icon on the left and white label
 * text over the corporate color, and calls onClickButton on each tap. The caller's modifier comes
 * first in the chain, so the background, height, width and click handler are added after whatever
 * the caller passed in.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.fitnessone.R

@Composable
fun ButtonWithIcon(
    buttonText: String,
    buttonIcon: Painter,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit,
) {
    // The click handler sits on the Card's modifier, so a tap anywhere on the card surface
    // triggers onClickButton. The card's white background lies under the Row, which fills the
    // height with the corporate color.
    Card(
        modifier = modifier
            .background(color = Color.White)
            .height(dimensionResource(id = R.dimen.button_height))
            .fillMaxWidth()
            .clickable { onClickButton() },
        shape = RoundedCornerShape(5),
        elevation = 3.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(color = colorResource(R.color.corporate_color)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                // With a null contentDescription the icon has no spoken label of its own, so only
                // the text describes the button.
                Icon(
                    painter = buttonIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                        .size(24.dp),
                    tint = Color.White
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                // The 40.dp end padding matches the icon column's width (16.dp start padding plus
                // 24.dp size), so the label centers as if the icon took no space.
                Text(
                    text = buttonText,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(end = 40.dp),
                    style = F1TTextStyle.Button.copy(color = Color.White)
                )
            }

        }
    }
}
