package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridView

/**
 * A GridView that grows to show all its rows instead of scrolling, for use inside a scrolling
 * parent.
 */
class GridViewDynamic(context: Context, attrs: AttributeSet) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a wrap_content height, measure against the largest possible height so every row is laid out
        val scaledHeightAux = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // A MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits.
            // Shifting right by 2 gives the largest size that does not collide with the mode bits.
            MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, scaledHeightAux)
    }
}
