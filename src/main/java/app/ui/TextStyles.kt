/*
 * Supplies the text styles of the Compose screens: the button style is a plain value, while the
 * title, subtitle and content styles are composable functions because they read their colours from
 * resources, which needs a running composition.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.fitnessone.R

/**
 * Text styles of the Compose screens: titles, subtitles, content text and buttons.
 */
object F1TTextStyle {
    /**
     * Sets no colour, so the text takes the colour its caller or surrounding content gives it.
     */
    val Button = TextStyle(fontFamily = AppFonts.medium, fontWeight = FontWeight.Medium, fontSize = 16.sp, letterSpacing = 0.5.sp)
}

@Composable
fun titleTextStyle(): TextStyle =
    TextStyle(fontFamily = AppFonts.medium, fontWeight = FontWeight.Medium, fontSize = 16.sp, color = colorResource(R.color.text_gray_2))

@Composable
fun subtitleTextStyle(): TextStyle =
    TextStyle(fontFamily = AppFonts.regular, fontSize = 14.sp, color = colorResource(R.color.text_gray_1))

@Composable
fun contentTextStyle(): TextStyle =
    TextStyle(fontFamily = AppFonts.regular, fontSize = 14.sp, color = colorResource(R.color.text_gray_2))
