package com.zalnerix.common.component

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.ProductRowBinding
import com.proyecto.fitnessone.R

/**
 * A labelled search field. The hint goes on cardView, the legend on iconView, and the user's input
 * is read from textView.
 */
class SearchComponent(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private lateinit var binding: ProductRowBinding

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.SearchComponentAttr)
        // Attribute 1 is the hint and attribute 0 is the legend. A missing attribute gives null.
        binding = ProductRowBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_search_generic, this, false))

        binding.cardView.hint = typedArray.getString(1)
        binding.iconView.text = typedArray.getString(0)

        addView(binding.root)
        typedArray.recycle()
    }

    /**
     * Sets the keyboard action to Search, so the listener receives IME_ACTION_SEARCH when the user
     * submits.
     */
    fun setActionSearch(listener: TextView.OnEditorActionListener) {
        binding.textView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        binding.textView.setOnEditorActionListener(listener)
    }

    /**
     * Adds to any existing watchers rather than replacing them.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.textView.addTextChangedListener(textWatcher)
    }

    fun getText(): String = binding.textView.text.toString()

    fun setHint(text: String) {
        binding.cardView.hint = text
    }

    fun setLegend(text: String) {
        binding.iconView.text = text
    }

    /**
     * The index must lie within the current text length, or EditText throws.
     */
    fun setSelection(i: Int) {
        binding.textView.setSelection(i)
    }

    fun setText(s: String?) {
        binding.textView.setText(s)
    }
}
