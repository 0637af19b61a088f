/*
 * An InsetDrawable with equal left and right insets whose intrinsic width is its intrinsic height
 * plus both insets.
 */
package ui.exercise

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class PaddedInsetDrawable(val inset: Int, drawable: Drawable?) :
    InsetDrawable(drawable, inset, 0, inset, 0) {

    override fun getIntrinsicWidth(): Int {
        return intrinsicHeight + inset + inset
    }
}
