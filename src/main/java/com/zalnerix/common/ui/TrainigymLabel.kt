/*
 * Image view that always shows the zalnerix drawable and turns INVISIBLE, keeping its space,
 * unless the app_zalnerix string parses as "true", ignoring case.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.proyecto.fitnessone.R

class TrainigymLabel constructor(context: Context, attributeSet: AttributeSet)
    : AppCompatImageView(context, attributeSet) {

    init {
        setImageResource(R.drawable.zalnerix)
        val isZalnerix = java.lang.Boolean.parseBoolean(context.getString(R.string.app_zalnerix))
        if (!isZalnerix) visibility = View.INVISIBLE
    }
}
