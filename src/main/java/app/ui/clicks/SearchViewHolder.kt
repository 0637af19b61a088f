package app.ui.clicks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ConfirmationDialogBinding
import com.proyecto.fitnessone.R
import app.chat.contract.MessageView

class SearchViewHolder(
    private val binding: ConfirmationDialogBinding,
    private val delegate: MessageView,
    itemCount: Int
) :
    RecyclerView.ViewHolder(binding.constraintLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        val titleSearch =
            binding.constraintLayout.context.getString(R.string.txt_tab_professionals)
        binding.toolbarComponent.setTitle(titleSearch)
        // The back icon is looked up inside the toolbar view, so that layout must contain
        // R.id.iv_back.
        binding.toolbarComponent.findViewById<View>(R.id.iv_back).setOnClickListener {
            delegate.onBackItemClicked()
        }
        // The search box is shown and wired only when there are at least five items, for example 5
        // shows it and 4 hides it.
        if (itemCount >= 5) {
            val searchWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes the text "null" here, because toString is called on
                    // the nullable value.
                    delegate.showMessage(s.toString())
                }
            }
            binding.searchComponent.addTextWatcher(searchWatcher)
            binding.searchComponent.visibility = View.VISIBLE
        } else {
            binding.searchComponent.visibility = View.GONE
        }
    }

}
