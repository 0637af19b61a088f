/*
 * Exposes Compose font families backed by bundled Roboto resources; regular and medium each wrap
 * one font file.
 */
package app.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.proyecto.fitnessone.R

object AppFonts {

    private val Roboto = FontFamily(
        Font(R.font.roboto_light),
    )
    val regular = FontFamily(
        Font(R.font.roboto_regular))
    val medium = FontFamily(
        Font(R.font.roboto_medium))
}
