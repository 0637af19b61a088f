/*
 * Renders a row of tabs, one per string in listText, and colours the tab at selectedIndex with the
 * corporate colour and the others with gray text. It keeps no state of its own: a tap hands
 * onClickTab and that tab's index to IndexClickAction, and the highlight moves only when the
 * caller passes a new selectedIndex.
 */
package app.ui

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.proyecto.fitnessone.R

/**
 * Muestra la lista de tabs, tabHeader
 */

@Composable
fun TabList(
    listText:List<String>,
    selectedIndex: Int,
    onClickTab: (Int) -> Unit
) {
    // Colours are read from resources through the current Context on every recomposition, so the
    // tab row follows any change to those colour resources.
    TabRow(
        selectedTabIndex = selectedIndex,
        backgroundColor = Color.White,
        contentColor = Color(ContextCompat.getColor(LocalContext.current, R.color.corporate_color)),
    ) {
        // Tab positions match listText order, so the index given to a tab's click action is the
        // same one compared with selectedIndex.
        listText.forEachIndexed { index, text ->
            Tab(
                // permite mostrar qué pestaña está activa
                selected = index == selectedIndex,
                onClick = IndexClickAction(onClickTab, index),

                text = textContent(text),
                selectedContentColor = Color(ContextCompat.getColor(LocalContext.current, R.color.corporate_color)),
                unselectedContentColor = Color(ContextCompat.getColor(LocalContext.current, R.color.text_gray_2))
            )
        }
    }
}
