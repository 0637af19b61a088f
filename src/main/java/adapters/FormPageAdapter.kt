package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.CompleteForm
import app.ui.binding.ListContainerBinding

/**
 * Adapter showing one page of the form per item, each with its own list of questions.
 *
 * @param form form whose pages are shown
 * @param completed not used; the completion state is read from the form
 * @param pageIndex value handed to the question adapters
 */
class FormPageAdapter(
    val form: CompleteForm,
    completed: Boolean,
    val pageIndex: Int = 0
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = form.pages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pageHolder = holder as FormPageViewHolder
        with(pageHolder.binding) {
            val page = form.pages[position]
            // The completion flag is read from the form on each bind, and the constructor argument
            // is ignored.
            val completed = form.isCompleted

            (listContainer as RecyclerView).apply {
                // Each bind creates a new layout manager and adapter, so nested scroll state is
                // lost when a page is recycled.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Fixed size is valid because the question list of a page does not change while it
                // is displayed.
                setHasFixedSize(true)
                // Every page receives the same pageIndex from this adapter, not its own position.
                adapter = QuestionAdapter(page.questions, completed, pageIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_form_page, parent, false)
        return FormPageViewHolder(ListContainerBinding.bind(itemView))
    }
}
