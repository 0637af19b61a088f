/*
 * Builds a toolbar custom view from XML attributes. It inflates toolbar_layout, binds it, and sets
 * up the title, the left and right icons, back and close visibility and a shared tint color from
 * the styled attributes. It then adds the inflated root as a child. Hosts reach the bound views
 * through toolbarBinding to attach listeners, and setTitle changes the title later.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.ToolbarBinding
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.proyecto.fitnessone.R

class ToolbarComponent constructor(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private var binding: ToolbarBinding? = null

    /**
     * Asserts non-null, so it throws if read before init assigns binding; any use after
     * construction is fine.
     */
    val toolbarBinding: ToolbarBinding get() = binding!!

    init {
        // Styled attributes: 0 tint color, 1 show back, 2 show close, 3 left icon, 4 right icon, 5 title
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.ToolbarComponent)
        // -1 marks an unset resource for the color and both icon ids, and each block below checks
        // for it.
        val backgroundId = typedArray.getResourceId(0, -1)
        val leftDrawable = typedArray.getResourceId(3, -1)
        val rightDrawable = typedArray.getResourceId(4, -1)
        // Inflated unattached so every view can be configured first; the root is added as a child
        // only at the end of init.
        val toolbarLayout = LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this, false)
        binding = ToolbarBinding.bind(toolbarLayout)

        // The title is shown only when the attribute is present; otherwise the title view keeps
        // its layout visibility.
        val titleText = typedArray.getString(5)
        titleText?.let {
            toolbarBinding.titleToolbar.let {
                it.text = titleText
                it.setVisibility(View.VISIBLE)
            }
        }
        if (leftDrawable != -1) {
            toolbarBinding.ivLeftToolbar.let {
                it.setImageDrawable(context.resources.getDrawable(leftDrawable, null))
                it.setVisibility(View.VISIBLE)
            }
        }
        if (rightDrawable != -1) {
            toolbarBinding.ivRightToolbar.let {
                it.setImageDrawable(context.resources.getDrawable(rightDrawable, null))
                it.setVisibility(View.VISIBLE)
            }
        }
        // When the flag is false, back and close become INVISIBLE rather than GONE, so they still
        // take their space in the row.
        toolbarBinding.ivBack.setVisibility(
                if (typedArray.getBoolean(1, false)) View.VISIBLE else View.INVISIBLE)

        toolbarBinding.ivClose.setVisibility(
                if (typedArray.getBoolean(2, false)) View.VISIBLE else View.INVISIBLE)

        // One color tints the title text and all four icons; with no color set, every view keeps
        // its layout styling.
        if (backgroundId != -1) {
            val colorText = ContextCompat.getColor(context, backgroundId)
            toolbarBinding.titleToolbar.setTextColor(colorText)
            ImageViewCompat.setImageTintList(toolbarBinding.ivClose, ColorStateList.valueOf(colorText))
            ImageViewCompat.setImageTintList(toolbarBinding.ivBack, ColorStateList.valueOf(colorText))
            ImageViewCompat.setImageTintList(toolbarBinding.ivLeftToolbar, ColorStateList.valueOf(colorText))
            ImageViewCompat.setImageTintList(toolbarBinding.ivRightToolbar, ColorStateList.valueOf(colorText))
        }
        addView(toolbarBinding.root)
        // Recycled only after the last attribute read, since the TypedArray cannot be read after
        // recycle.
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        toolbarBinding.titleToolbar.let {
            it.text = title
            it.setVisibility(View.VISIBLE)
        }
    }

}
