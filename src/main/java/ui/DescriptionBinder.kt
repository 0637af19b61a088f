package ui

import android.view.View
import android.widget.TextView

/**
 * Puts a row's description text (a string resource) into its description view.
 */
object DescriptionBinder {

    fun bind(view: View, description: Int, textView: TextView) {
        textView.text = view.context.getString(description)
    }
}
