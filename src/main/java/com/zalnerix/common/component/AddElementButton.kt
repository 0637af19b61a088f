/*
 * Wraps the content_add_new_element layout in a FrameLayout and sets its single label from the
 * first styleable attribute at construction; setText later replaces that label, and the nested fun
 * interface gives callers a one-method click callback type.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.proyecto.fitnessone.R

class AddElementButton(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.AddElementButtonComponentAttr)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.content_add_new_element, this, false)
        val text = typedArray.getString(0)
        view.requireViewById<TextView>(R.id.tv_add_new_element).text = text

        addView(view)
        typedArray.recycle()
    }

    fun setText(valueString: String?) {
        requireViewById<TextView>(R.id.tv_add_new_element).text = valueString
    }

    fun interface OnAddClickListener {
        fun onAddClick()
    }
}
