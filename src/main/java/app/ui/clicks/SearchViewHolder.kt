/*
 * Holder for a search header row. It sets up everything once, in init, from the row count it is
 * given.
 */
package app.ui.clicks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConfirmationDialogBinding
import com.zalnerix.common.component.SearchComponent
import com.zalnerix.common.ui.ToolbarComponent
import com.proyecto.fitnessone.R
import app.chat.contract.MessageView

class SearchViewHolder(
    val binding: ConfirmationDialogBinding,
    private val delegate: MessageView,
    itemCount: Int
) :
    RecyclerView.ViewHolder(binding.constraintLayoutRoot) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The title comes from the professionals tab string. The back icon on the toolbar calls
     * delegate.dismiss().
     */
    init {
        val titleSearch =
            binding.constraintLayoutRoot.context.getString(R.string.txt_tab_professionals)
        (binding.contentView as ToolbarComponent).setTitle(titleSearch)
        (binding.contentView as ToolbarComponent).findViewById<View>(R.id.iv_back)!!.setOnClickListener {
            delegate.dismiss()
        }
        // itemCount is not stored, so this check runs only once. For example, 4 items hide the
        // search component, while 5 show it and attach a watcher that sends each edit to
        // delegate.showMessage. A later change in the count does not toggle it.
        if (itemCount >= 5) {
            val searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    delegate.showMessage(s.toString())
                }
            }
            (binding.messageView as SearchComponent).addTextWatcher(searchWatcher)
            (binding.messageView as SearchComponent).visibility = View.VISIBLE
        } else {
            (binding.messageView as SearchComponent).visibility = View.GONE
        }
    }

}
