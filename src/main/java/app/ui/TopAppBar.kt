/*
 * Draws the app's top bar from a ToolbarConfig, with a back arrow on the left, the title in the
 * middle and a close icon on the right, spread apart with SpaceBetween. Both icons are always laid
 * out. isBack and isClose only set their alpha to 1 or 0, so hiding an icon keeps its space and
 * the title does not shift. A tap on an icon goes through ToolbarBackClick or ToolbarCloseClick to
 * the matching callback in config, and those callbacks default to no-ops.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.fonts.AppFonts

import com.proyecto.fitnessone.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size

/**
 * Componente que muestra la top bar
 */
@Composable
fun TopAppBar(
    config: ToolbarConfig,
    modifier: Modifier = Modifier
) {
    // When colorComponent is null the gray colour resource is used. A null titleText is shown as
    // empty text through orEmpty.
    TopAppBar(
        modifier        = modifier.fillMaxWidth(),
        backgroundColor = config.colorComponent ?: colorResource(R.color.gray),
        content         = {
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.CenterVertically
            ) {
                // The left group is a 16dp spacer followed by the back arrow, and the close group
                // mirrors it as the icon followed by 16dp. Both sides are therefore equally wide
                // (16dp plus size_icon_toolbar), which keeps the title in the centre of the bar.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment     = Alignment.CenterVertically
                ) {
                    // Sets the gap from the bar's start edge and matches the trailing spacer after
                    // the close icon.
                    Spacer(Modifier.size(16.dp))
                    // back arrow
                    Icon(
                        painter            = painterResource(R.drawable.ic_arrow_left_back),
                        contentDescription = null,
                        modifier           = Modifier
                            .size(dimensionResource(R.dimen.size_icon_toolbar))
                            .clickable(onClick = ToolbarBackClick(config))
                            .alpha(if (config.isBack) 1f else 0f),
                        tint               = colorResource(R.color.gray_tint_icon)
                    )
                }
                // title
                Text(
                    text      = config.titleText.orEmpty(),
                    textAlign = TextAlign.Center,
                    style     = TextStyle(
                        color         = colorResource(R.color.text_gray_2),
                        fontSize      = dimensionResource(R.dimen.text_body_1_size).value.sp,
                        fontWeight    = FontWeight.Medium,
                        fontFamily    = AppFonts.medium,
                        letterSpacing = 0.5.sp
                    )
                )
                // close icon
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment     = Alignment.CenterVertically
                ) {
                    // Uses the same size and tint as the back arrow so both sides stay the same
                    // width. With isClose false the alpha is 0, which hides the icon without
                    // removing it from the layout.
                    Icon(
                        painter            = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier           = Modifier
                            .size(dimensionResource(R.dimen.size_icon_toolbar))
                            .clickable(onClick = ToolbarCloseClick(config))
                            .alpha(if (config.isClose) 1f else 0f),
                        tint               = colorResource(R.color.gray_tint_icon)
                    )
                    // This trailing 16dp gap mirrors the leading spacer, so the close icon sits as
                    // far from the end edge as the back arrow sits from the start.
                    Spacer(Modifier.size(16.dp))
                }
            }
        }
    )
}
