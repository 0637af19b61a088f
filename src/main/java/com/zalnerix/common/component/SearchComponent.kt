/*
 * Hosts the item_search_generic layout, whose text input layout, legend and edit field are all
 * required at construction. Init looks each one up, wraps them in a ProductRowBinding and sets
 * hint and legend from styleable attributes. The public methods then reach the input layout
 * through cardView, the legend through iconView and the edit field through textView, casting each
 * to its widget type, so callers can attach search and text listeners and read or set the text.
 */
package com.zalnerix.common.component

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding2.ProductRowBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R

class SearchComponent(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private lateinit var binding: ProductRowBinding

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.SearchComponentAttr)
        // Inflated against this for its layout params but not attached, so the root is added once
        // at the end of init.
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_generic, this, false)
        // The first view missing is named in the exception.
        var missingId = R.id.til_search_generic
        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_search_generic)
        if (inputLayout != null) {
            missingId = R.id.tv_search_generic_legend
            val legend = ViewBindings.findChildViewById<TextView>(view, R.id.tv_search_generic_legend)
            if (legend != null) {
                missingId = R.id.et_search_generic
                val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_search_generic)
                if (editText != null) {
                    binding = ProductRowBinding(view as FrameLayout, inputLayout, legend, editText, 7)
                }
            }
        }
        // binding stays uninitialised only when one of the lookups returned null, and the
        // NullPointerException then aborts construction.
        if (!::binding.isInitialized) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        (binding.cardView as TextInputLayout).hint = typedArray.getString(1)
        (binding.iconView as TextView).text = typedArray.getString(0)

        addView(binding.root)
        typedArray.recycle()
    }

    /**
     * Sets the keyboard action to search before attaching the listener, so pressing that key
     * reports IME_ACTION_SEARCH to it.
     */
    fun setActionSearch(listener: TextView.OnEditorActionListener) {
        (binding.textView as EditText).setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        (binding.textView as EditText).setOnEditorActionListener(listener)
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        (binding.textView as EditText).addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher?) {
        (binding.textView as EditText).removeTextChangedListener(textWatcher)
    }

    fun getText(): String = (binding.textView as EditText).text.toString()

    fun setHint(text: String) {
        (binding.cardView as TextInputLayout).hint = text
    }

    fun setLegend(text: String) {
        (binding.iconView as TextView).text = text
    }

    /**
     * Throws IndexOutOfBoundsException when i is negative or beyond the current text length.
     */
    fun setSelection(i: Int) {
        (binding.textView as EditText).setSelection(i)
    }

    fun setText(s: String?) {
        (binding.textView as EditText).setText(s)
    }
}
