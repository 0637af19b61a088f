/*
 * Shows a title and subtitle in an inflated view binding and tints its image gray. Both texts are
 * colored by the header type: text_gray_1 for TITTLE_PRIMARY and white for any other type. Every
 * value is set again from the current config on each update, so nothing carries over from an
 * earlier config.
 */
package app.ui

import android.content.res.ColorStateList

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat

import com.proyecto.fitnessone.R

@Composable
fun HeaderDoubleText(headerDobleTextConfig: HeaderDoubleTextConfig) {
    AndroidViewBinding(factory = HeaderDoubleTextInflater) {
        titleView.text = headerDobleTextConfig.title
        subtitleView.text = headerDobleTextConfig.subtitle
        imageView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                imageView.context,
                R.color.gray
            )
        )
        titleView.setTextColor(
            ColorStateList.valueOf(
                when (headerDobleTextConfig.typeHeader) {
                    // Title and subtitle branch on the same typeHeader, so the two texts always
                    // share one color.
                    TypeHeader.TITTLE_PRIMARY -> ContextCompat.getColor(titleView.context, R.color.text_gray_1)
                    else -> ContextCompat.getColor(titleView.context, R.color.white)
                }
            )
        )
        subtitleView.setTextColor(
            ColorStateList.valueOf(
                when (headerDobleTextConfig.typeHeader) {
                    TypeHeader.TITTLE_PRIMARY -> ContextCompat.getColor(subtitleView.context, R.color.text_gray_1)
                    else -> ContextCompat.getColor(subtitleView.context, R.color.white)
                }
            )
        )

    }
}
