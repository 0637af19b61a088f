/*
 * Draws one selectable list row with a round cropped image, a one-line title and subtitle, and a
 * radio button, then an indented separator. Coil loads the image from the photo string. Tapping
 * the row or the radio button calls the same clickRow callback. The row keeps no selection state
 * of its own, so the caller must update its state and pass the new isSelected back in for the
 * radio button to change.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.proyecto.fitnessone.R

/**
 * The modifier parameter reaches only the outer Column; every inner part uses its own fixed
 * modifiers.
 */
@Composable
fun PhotoTitleRow(
    photo: String,
    title: String,
    subtitle: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    clickRow: () -> Unit,
) {
    Column(modifier = modifier) {
        // The heightIn comes before the padding, so the 8dp top padding counts inside the 88dp cap
        // and leaves at most 80dp for the content.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 88.dp)
                .padding(top = 8.dp)
                .clickable {
                    // The whole row is clickable, not only the radio button.
                    clickRow()
                }
        ) {
            // The Box wraps its content, so with 8dp padding on each side around the 50dp image
            // the image column is 66dp wide.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(8.dp)
            ) {
                // With a null contentDescription, screen readers skip the image; Crop fills the
                // 50dp circle and cuts off the edges that don't fit.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(photo)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
            }

            // This Row fills the space left after the image column; End arrangement and 32dp end
            // padding push the text and radio button toward the trailing edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 8.dp, end = 32.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The copy replaces whatever color titleTextStyle sets with text_gray_1, while
                    // the rest of that style stays as it is.
                    Text(
                        title,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleTextStyle().copy(color = colorResource(R.color.text_gray_1))
                    )

                    // The subtitle keeps the color of subtitleTextStyle unchanged; like the title,
                    // it is cut to one line with an ellipsis.
                    Text(
                        subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle()
                    )
                }

                // The radio button calls clickRow just as the row does, and its checked state
                // comes only from isSelected.
                RadioButton(
                    selected = isSelected,
                    onClick = { clickRow() },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.corporate_color),
                        unselectedColor = colorResource(R.color.gray)
                    )
                )
            }
        }

        // The separator starts 72dp in, so it begins after the 66dp image column rather than at
        // the row's edge.
        Separator(modifier = Modifier.padding(start = 72.dp))
    }
}
