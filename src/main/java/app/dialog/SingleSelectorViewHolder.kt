/*
 * Binds one option row: it shows the text, checks the radio button and reports the position when
 * the row is tapped, and hides the separator under the last row.
 */
package app.dialog

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SettingsLayoutBinding

class SingleSelectorViewHolder(val itemBindingview: SettingsLayoutBinding,
                               val itemCount: Int) : RecyclerView.ViewHolder(itemBindingview.root) {

    fun bind(
        listener: SingleSelectorDialogFragment.ItemSelectionListener?,
        item: String, position: Int,
    ) {

        (itemBindingview.selector as RadioButton).apply {
            text = item
        }

        (itemBindingview.clicker as View).setOnClickListener {
            (itemBindingview.selector as RadioButton).isChecked = true
            // The position reported here is the one captured when bind ran.
            listener?.onItemSelected(position)
        }

        // The row at index itemCount - 1 has no separator. With 3 items, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == itemCount - 1) {
            itemBindingview.separatorLayout.visibility = View.GONE
        } else {
            itemBindingview.separatorLayout.visibility = View.VISIBLE
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
