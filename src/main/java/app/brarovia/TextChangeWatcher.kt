/*
 * Clears an edit-parameter row's error look on the first text change after it is attached: it
 * hides the error text, restores the corporate separator colour and shows the icon again. Only
 * afterTextChanged does any work.
 */
package app.brarovia

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.proyecto.fitnessone.R
import databinding.ItemEditParametersBinding

class TextChangeWatcher(
    val binding: ItemEditParametersBinding,
    val context: Context,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.tvBraroViaError.visibility = View.GONE
        binding.editParameterBottomSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.corporate_color))
        binding.imageViewEditParameter.visibility = View.VISIBLE
        // The watcher removes itself, so it runs once per registration; later edits leave the row
        // alone until it is added again.
        binding.etEditParameter.removeTextChangedListener(this)
    }
}
