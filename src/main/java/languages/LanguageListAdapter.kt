package languages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageSelectionListener
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.LanguageDataSettings

/**
 * The languages of the change-language settings screen, one checkable row each. A tap reports the row's
 * language code to the listener, which updates the selected flags; the screen then refreshes the list.
 */
class LanguageListAdapter(
    val languages: ArrayList<LanguageDataSettings>,
    val listener: LanguageSelectionListener
) : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: CheckedTextView = view.findViewById<CheckedTextView>(R.id.tv_language_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.languageName
        holder.name.isChecked = language.selected
        holder.itemView.setOnClickListener { listener.onLanguageSelected(language.codeLanguage) }
    }

    override fun getItemCount(): Int = languages.size
}
