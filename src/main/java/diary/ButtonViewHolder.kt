package diary

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ComponentButtonRowBinding
import app.diary.ui2.FooterStateListener

/**
 * viewholder de un botón que implementa [FooterStateListener].
 *
 * @param binding binding de la fila del botón
 */
internal class ButtonViewHolder(
    private val binding: ComponentButtonRowBinding,
) : RecyclerView.ViewHolder(binding.linearLayout), FooterStateListener {

    /**
     * Assumes the row's text view is a Button; any other type throws ClassCastException.
     */
    override fun setEnabled2(enabled: Boolean) {
        (binding.textView as Button).isEnabled = enabled
    }

    /**
     * Constant view type for this row; it equals the GenericViewHolder value, so both cannot be
     * told apart by type.
     */
    companion object {
        /**
         * The default type
         */
        const val DEFAULT_TYPE = 0
    }
}
