/*
 * Draws a rounded gray card, 100 dp high, with a centered title above a centered one-line
 * subtitle. LoyaltyContent uses it for the points balance. The caller's modifier starts the chain,
 * so its padding is applied before the height and background. With the padding LoyaltyContent
 * passes, the gray fill sits inside that padding.
 */
package app.wallet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.fitnessone.R

@Composable
fun TitleSubtitle(textTitle: String, textSubtitle: String, isBold: Boolean = true, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .height(100.dp)
            .background(colorResource(id = R.color.gray), RoundedCornerShape(6.dp)),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_general_medium)),
            text = textTitle,
            style = if (isBold) {
                // Bold uses the theme's h5 style. Otherwise a regular-weight style is sized from
                // the size_text_H5 dimension.
                MaterialTheme.typography.h5.copy(textAlign = TextAlign.Center)
            } else {
                TextStyle(
                    fontFamily = AppFonts.regular,
                    fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
                    letterSpacing = 0.sp,
                    color = colorResource(id = R.color.text_gray_1),
                    textAlign = TextAlign.Center
                )
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_general_medium)),
            text = textSubtitle,
            style = TextStyle(
                fontFamily = AppFonts.medium,
                fontSize = 14.sp,
                letterSpacing = 0.1.sp,
                color = colorResource(id = R.color.text_gray_2),
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
