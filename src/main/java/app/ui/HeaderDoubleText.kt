package app.ui

import android.content.res.ColorStateList

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

import com.proyecto.fitnessone.R

/**
 * Sets the title and subtitle text and colours from the config on each binding update. The arrow
 * is always tinted gray.
 */
@Composable
fun HeaderDoubleText(headerDobleTextConfig: HeaderDoubleTextConfig) {
    AndroidViewBinding(factory = HeaderDoubleTextInflater) {
        textTittle.text = headerDobleTextConfig.title
        textSubTitle.text = headerDobleTextConfig.subtitle
        arrowHeader.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                arrowHeader.context,
                R.color.gray
            )
        )
        textTittle.setTextColor(
            ColorStateList.valueOf(
                when (headerDobleTextConfig.typeHeader) {
                    // Only TITTLE_PRIMARY gets dark gray text. Every other type is white.
                    TextTypes.TITTLE_PRIMARY -> ContextCompat.getColor(textTittle.context, R.color.text_gray_1)
                    else -> ContextCompat.getColor(textTittle.context, R.color.white)
                }
            )
        )
        textSubTitle.setTextColor(
            ColorStateList.valueOf(
                when (headerDobleTextConfig.typeHeader) {
                    // Kept in step with the title colour so both lines always share a colour.
                    TextTypes.TITTLE_PRIMARY -> ContextCompat.getColor(textSubTitle.context, R.color.text_gray_1)
                    else -> ContextCompat.getColor(textSubTitle.context, R.color.white)
                }
            )
        )

    }
}
