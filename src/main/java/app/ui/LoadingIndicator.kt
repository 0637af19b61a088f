/*
 * Shows a spinner in the corporate color, centered in a box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.fitnessone.R

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 300.dp)
) {
    Box(
        modifier = modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.corporate_color)
        )
    }
}
