/*
 * Draws a horizontal line as an empty Row that fills the available width, is thickness tall and
 * has a solid background color.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.proyecto.fitnessone.R

/**
 * The color must be a color resource id, which colorResource resolves during composition; it
 * defaults to separator_card.
 */
@Composable
fun Separator(
    modifier: Modifier = Modifier,
    @ColorRes color : Int = R.color.separator_card,
    thickness : Dp = 1.dp
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .background(colorResource(color))
    ) {}
}
