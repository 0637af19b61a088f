/*
 * Builds a header from the item_header_double_text layout, filling title and subtitle from
 * styleable attributes and picking image tint and text colors from an integer attribute. The
 * binding is created in init and then read through headerDoubleTextBinding, which throws if used
 * before that; setSubtitile replaces the subtitle afterwards.
 */
package com.zalnerix.common.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding2.HeaderImageTextBinding
import com.proyecto.fitnessone.R

class HeaderDoubleText(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {


    private var binding: HeaderImageTextBinding? = null
    val headerDoubleTextBinding: HeaderImageTextBinding get() = binding!!

    fun setSubtitile(text: String) {
        headerDoubleTextBinding.subtitleView.text = text
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HeaderDoubleText)
        binding = HeaderImageTextBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_header_double_text, null, false)
        )
        // Attribute index 1 fills the title and index 0 the subtitle; a missing attribute yields
        // null, so the layout's own text is kept.
        typedArray.getString(1)?.let {
            headerDoubleTextBinding.titleView.text = it
        }
        typedArray.getString(0)?.let {
            headerDoubleTextBinding.subtitleView.text = it
        }
        headerDoubleTextBinding.imageView.setImageTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when (typedArray.getInteger(
                        2,
                        0
                    )) {
                        0 -> R.color.gray
                        else -> R.color.gray
                    }
                )
            )
        )
        // Integer attribute index 2 (default 0) picks the palette: 0 gives gray title and
        // subtitle, any other value white, so 1 gives white text on both.
        headerDoubleTextBinding.titleView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context,
            when (typedArray.getInteger(2, 0)) {
                0 -> R.color.text_gray_2
                else -> R.color.white
            })))

        headerDoubleTextBinding.subtitleView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context,
            when (typedArray.getInteger(2, 0)) {
                0 -> R.color.text_gray_1
                else -> R.color.white
            })))
        addView(headerDoubleTextBinding.root)
        typedArray.recycle()
    }
}
