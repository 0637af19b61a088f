/*
 * Lists ParQ11Question answers in a RecyclerView whose first entry is a header. The header data
 * travels inside the questions list itself, so the adapter adds no extra slot for it. Position 0
 * must be a HeaderTestData and every later element a ParQ11Question; each is cast to that type
 * while binding. Question rows are built from views looked up by ID and show a number, the
 * question text and a yes/no answer label.
 */
package healthtest.adapters

import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.AddElementBinding
import app.binding2.CardLayoutBinding
import app.data.model.HeaderTestData
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import com.zalnerix.commonfunctions.ui.HeaderAssistant

/**
 * The item count is questions.size, so an empty list shows nothing at all, not even the header.
 */
class ParQAdapter(private val questions: ArrayList<Any>) : Adapter<ViewHolder>() {


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = CardLayoutBinding.inflate(inflater, parent)
            ProgressViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.item_parq_question, parent, false)
            // missingId follows the lookups so the exception names the first absent view. For
            // example, a layout without the question view leaves it at R.id.tv_parq_question.
            var missingId = R.id.tv_parq_answer
            val answerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_parq_answer) as TextView?
            if (answerView != null) {
                missingId = R.id.tv_parq_question
                val questionView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_parq_question) as TextView?
                if (questionView != null) {
                    missingId = R.id.tv_parq_question_number
                    val numberView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_parq_question_number) as TextView?
                    if (numberView != null) {
                        // The root is cast to FrameLayout only after all three lookups succeed.
                        val layout = view as FrameLayout
                        val binding = AddElementBinding(layout, answerView, questionView, numberView)
                        return ParQQuestionViewHolder(binding)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (holder is ProgressViewHolder) {
            // The cast throws ClassCastException if position 0 does not hold a HeaderTestData.
            val data = questions[position] as HeaderTestData

            holder.binding.apply {
                (this.tvHealthTestTitle as TextView).text = data.title
                (this.headerHealthTest as HeaderAssistant).setOnClickLeftListener { data.listener.onBack() }
                (this.headerHealthTest as HeaderAssistant).setOnClickRightListener { data.listener.onRetry() }
                // Only the empty case touches visibility here; a non-empty header leaves the
                // no-data text untouched.
                if (data.isEmpty) {
                    this.tvHealthTestNotData.visibility = VISIBLE
                }
            }
        } else {

            holder as ParQQuestionViewHolder
            // Every position after 0 must hold a ParQ11Question.
            val data = questions[position] as ParQ11Question

            // The adapter position is the shown number, so with the header at 0 the first question
            // is numbered 1. The answer label inserts the yes or no button text, chosen by
            // data.answer.
            holder.binding.apply {
                (this.actionView as TextView).text =
                    holder.itemView.context.getString(R.string.txt_parq_question_number_label, position)
                (this.container as TextView).text = data.question
                (this.titleView as TextView).text =
                    holder.itemView.context.getString(
                        R.string.txt_parq_answer_label,
                        holder.itemView.context.getString(if (data.answer) R.string.btn_txt_yes else R.string.btn_txt_no)
                    )
            }
        }
    }
}
