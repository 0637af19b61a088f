package diary

import android.widget.Button
import app.diary.ui2.CustomPollActions
import app.diary.ui2.PollAction
import com.proyecto.fitnessone.R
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
    /**
     * The custom poll's send button: enabled once every question has an answer, and sending on a
     * tap.
     */
    fun bind(listener: CustomPollActions, enabled: Boolean) {
        binding.textView.setText(R.string.txt_send_custom_poll)
        binding.textView.setOnClickListener { listener.onAction(PollAction.SEND_POLL) }
        setEnabled2(enabled)
    }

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
