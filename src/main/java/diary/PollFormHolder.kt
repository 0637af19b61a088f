/*
 * Fills a recycled form row for one question. It clears the dynamic layout, sets the question
 * text, then inflates one row per answer. Each row's text watcher and click listener are tied to
 * the same question view and form binding. Each answer's root view is also appended to
 * questionView.answerViews in answer order.
 */
package diary

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FormItemBinding
import bindings.ItemPollRadioButtonBinding
import bindings.ItemSeparatorBinding
import com.proyecto.fitnessone.R
import app.diary.ui.AnswerClickListener
import app.diary.ui.PollAnswerWatcher
import app.diary.ui.PollQuestionView

class PollFormHolder(val binding: FormItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Rebuilds the form: each answer gets a separator followed by its radio button row
    fun bind(questionView: PollQuestionView) {
        val question = questionView.question
        val inflater = LayoutInflater.from(binding.root.context)
        val form: LinearLayout = binding.layoutDynamicForm
        // Clearing first keeps a recycled holder from still showing the rows of the question it
        // held before.
        form.removeAllViews()
        // Only the separators use these params: full width, with a height taken from the
        // splace_components dimension. Answer rows are added with the form's default params.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            binding.root.context.resources.getDimension(R.dimen.splace_components).toInt()
        )
        binding.questionText.text = question.question
        for (index in 0 until question.answers.size) {
            // Inflated with no parent, so the row gets its layout params when it is added to the
            // form.
            val answerBinding = ItemPollRadioButtonBinding.inflate(inflater, null, false)
            // Type 1 answers also take free text
            if (question.answers[index].type == 1) {
                // Other answer types keep the visibility set in the row layout.
                answerBinding.tvDiaryItemTextInputLayout.visibility = View.VISIBLE
            }
            answerBinding.tvDiaryItemPollEditText.addTextChangedListener(PollAnswerWatcher(questionView, binding))
            answerBinding.rbDiaryItemPollRadioButton.text = question.answers[index].answer
            answerBinding.rbDiaryItemPollRadioButton.setOnClickListener(
                AnswerClickListener(questionView, index, answerBinding, binding)
            )
            // Clears any checked-change listener, so selection goes only through the click
            // listener set above.
            answerBinding.rbDiaryItemPollRadioButton.setOnCheckedChangeListener(null)
            form.addView(ItemSeparatorBinding.bind(inflater.inflate(R.layout.item_separator, null, false)).root, params)
            questionView.answerViews.add(answerBinding.root)
            form.addView(answerBinding.root)
        }
    }
}
