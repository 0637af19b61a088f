/*
 * Holds reusable item bodies for a lazy search list: a loading spinner, a centered no-results
 * message and a bottom spacer. Each one is a composable lambda with a LazyItemScope receiver, so
 * it can be passed directly as item content.
 */
package app.ui.search

import app.ui.LoadingIndicator
import app.ui.contentTextStyle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.fitnessone.R

object SearchComposables {

    /**
     * Uses LoadingIndicator's default modifier, so this item is at least 300 dp tall.
     */
    val emptyIconItem: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator()
    }

    val noResultsTextItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.txt_search_without_results),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp),
            textAlign = TextAlign.Center,
            style = contentTextStyle().copy(color = colorResource(R.color.text_gray_1))
        )
    }

    /**
     * A fixed 150 dp blank item.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(150.dp))
    }
}
