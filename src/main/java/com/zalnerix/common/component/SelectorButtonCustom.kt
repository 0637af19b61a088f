/*
 * Shows a selectable card with a label and a loading spinner, built from
 * component_selector_button_custom. Construction fails unless all four views exist, then the label
 * is chosen from an integer attribute. Afterwards callers attach a click action to the card,
 * toggle the spinner, and can switch the card to the corporate color scheme, which also enables
 * it.
 */
package com.zalnerix.common.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.proyecto.fitnessone.R

class SelectorButtonCustom(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {


    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.selector_custom_filter_attrs)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.component_selector_button_custom, null, false)
        // Every view of the layout is required
        val missingViewId = when {
            // Checks run in this order, so with several views missing the exception names the
            // first, such as bg_btn_selector_custom before the card.
            view.findViewById<FrameLayout>(R.id.bg_btn_selector_custom) == null -> R.id.bg_btn_selector_custom
            view.findViewById<MaterialCardView>(R.id.btn_selector_custom) == null -> R.id.btn_selector_custom
            view.findViewById<ProgressBar>(R.id.progressBar_loading) == null -> R.id.progressBar_loading
            view.findViewById<TextView>(R.id.tv_name_selector_custom) == null -> R.id.tv_name_selector_custom
            else -> null
        }
        if (missingViewId != null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingViewId)
            )
        }
        val textView = view.requireViewById<TextView>(R.id.tv_name_selector_custom)
        // Attribute index 0 defaults to 5, so an unset attribute shows the strength label; 7, 6
        // and 0 map to mobility, cardio and activity, and any other value leaves the layout's text
        // unchanged.
        when (typedArray.getInteger(0, 5)) {
            5 -> textView.text = view.context.getString(R.string.txt_strength_label)
            7 -> textView.text = view.context.getString(R.string.txt_mobility_label)
            6 -> textView.text = view.context.getString(R.string.txt_cardio_label)
            0 -> textView.text = view.context.getString(R.string.txt_activity_label)
        }

        addView(view)
        typedArray.recycle()
    }

    /**
     * Applies the corporate color to the card stroke, the background drawable and the label, then
     * enables the card; nothing in this class reverts it.
     */
    fun applyCorporateStyle() {
        val button = requireViewById<MaterialCardView>(R.id.btn_selector_custom)
        button.strokeColor = ContextCompat.getColor(context, R.color.corporate_color)

        requireViewById<View>(R.id.bg_btn_selector_custom).background =
            ContextCompat.getDrawable(context, R.drawable.corner_all_rounded_corporate_color)

        val textView = requireViewById<TextView>(R.id.tv_name_selector_custom)
        textView.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.corporate_color
                )
            )
        )

        button.isEnabled = true
    }

    fun setClickListener(action: OnClickListener) {
        val button = requireViewById<View>(R.id.btn_selector_custom)
        button.setOnClickListener(action)
    }

    fun hideProgress() {
        // GONE rather than INVISIBLE, so the spinner gives up its space while hidden.
        requireViewById<View>(R.id.progressBar_loading).visibility = View.GONE
    }

    fun showProgress() {
        requireViewById<View>(R.id.progressBar_loading).visibility = View.VISIBLE
    }
}
