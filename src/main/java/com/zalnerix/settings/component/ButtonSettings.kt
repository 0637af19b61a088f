/*
 * Custom FrameLayout that inflates a settings row layout, sets its label text and hides its icon
 * from the ButtonSettings styled attributes, then adds the row as its single child. Callers reach
 * the inflated views through buttonSettingsBinding.
 */
package com.zalnerix.settings.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.proyecto.fitnessone.R
import androidx.core.view.isGone
import app.bindings.ButtonSettingsBinding

class ButtonSettings(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private var binding: ButtonSettingsBinding? = null

    /**
     * Throws if read before init has assigned binding; after construction it is always set.
     */
    val buttonSettingsBinding: ButtonSettingsBinding
        get() = binding!!

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ButtonSettings)

        binding = ButtonSettingsBinding.inflate(LayoutInflater.from(context), this, false)

        // Attribute 1 holds the label, attribute 0 hides the icon
        attributes.getString(1)?.let {
            buttonSettingsBinding.tvSettingsItemButton.text = it
        }

        val hideArrow = attributes.getBoolean(0, false)

        buttonSettingsBinding.ivSettingsItemButton.isGone = hideArrow

        addView(buttonSettingsBinding.root)

        attributes.recycle()
    }

}
