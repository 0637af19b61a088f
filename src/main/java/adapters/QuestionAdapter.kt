/*
 * Builds, on each bind, the input views for one form question inside the holder's dynamic
 * container. It picks the layout from the question's type value: a single text field, radio
 * buttons, checkboxes, or checkboxes each paired with a comment field. Every branch creates a
 * fresh state object for the question, wires listeners from app.questionnaire to the new views and
 * that state, and restores earlier answers from the question's result. Because holders are
 * recycled, each branch first clears the container. In the text and checkbox branches, restored
 * values are set before change listeners are attached, so restoring does not count as a user edit.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.FormItemBinding
import binding.FormOptionBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormOptions
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormQuestion
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper.FormTypeEnum
import app.questionnaire.AnswerTextWatcher
import app.questionnaire.CheckTextChangeListener
import app.questionnaire.CheckedChangeListener
import app.questionnaire.ClickActionListener
import app.questionnaire.CommentTextWatcher
import app.questionnaire.QuestionState
import app.questionnaire.QuestionnaireAnswerCollector
import app.questionnaire.RadioQuestionHolder
import app.questionnaire.TextQuestionHolder
import java.util.ArrayList

/**
 * Adapter that renders the questions of a form page, building the input views of each component type.
 *
 * @param questions questions of the page
 * @param completed whether the form was already answered
 * @param pageIndex value handed to the view holders
 */
class QuestionAdapter(
    val questions: ArrayList<FormQuestion>,
    val completed: Boolean,
    val pageIndex: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = questions.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionHolder = holder as QuestionViewHolder
        val context = holder.itemView.context
        // The question's typeEnum is compared against the type value of each FormTypeEnum
        // constant; any other value falls through to the title-only branch.
        when (questions[position].typeEnum) {
            FormTypeEnum.TEXT_COMPONENT.type -> {
                with(holder.binding) {
                    val questionState = TextQuestionHolder(questions[position], completed)
                    // A recycled holder still holds the inputs of the question it showed before,
                    // so the container is emptied first.
                    layoutDynamicForm.removeAllViews()
                    questionText.text = questions[position].title
                    // Inflated without a parent; it is added to the container at the end of this
                    // branch.
                    val view = LayoutInflater.from(context).inflate(R.layout.item_form_edittext, null, false)
                    val editText: TextInputEditText = ViewBindings.findChildViewById(view, R.id.item_form_edit_text)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.item_form_edit_text)}")
                    val layout = view as FrameLayout
                    if (completed) {
                        // Restores the answer from the comment text of the first result entry; a
                        // null anywhere along the chain or an empty result list gives an empty
                        // field.
                        val previousText = questionState.question.result?.firstOrNull()?.comment?.text ?: ""
                        editText.setText(previousText)
                    } else {
                        // The hint comes from the first option, so an unanswered text question
                        // needs at least one option and that option must be a FormOptions, or this
                        // line throws.
                        editText.hint = (questions[position].options[0] as FormOptions).text
                    }
                    // Attached after the restored text is set, so restoring does not reach the
                    // watcher.
                    editText.addTextChangedListener(AnswerTextWatcher(context, questionState, editText))
                    layoutDynamicForm.addView(layout)
                }
            }
            FormTypeEnum.RADIO_COMPONENT.type -> {
                with(holder.binding) {
                    val questionState = RadioQuestionHolder(questions[position], completed)
                    val inflater = LayoutInflater.from(constraintLayout.context)
                    val secondaryContainer = layoutDynamicForm
                    val radioButtons = ArrayList<RadioButton>()
                    // Height of each divider row, taken from a dimension resource and truncated to
                    // whole pixels.
                    val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, constraintLayout.context.resources.getDimension(R.dimen.splace_components).toInt())
                    questionText.text = questions[position].title
                    secondaryContainer.removeAllViews()
                    // One radio row per option, each preceded by a divider: three options give six
                    // children, with a divider first.
                    questions[position].options.forEachIndexed { index, _ ->
                        val viewStub = inflater.inflate(R.layout.item_form_radiobutton, null, false)
                        val radioButton: RadioButton = ViewBindings.findChildViewById(viewStub, R.id.item_form_radiobutton) ?: throw NullPointerException("Missing required view with ID: ${viewStub.resources.getResourceName(R.id.item_form_radiobutton)}")
                        val layout = viewStub as FrameLayout
                        radioButton.text = (questionState.question.options[index] as FormOptions).text
                        // Every inflated row carries the same layout id, so each button gets a
                        // generated id that is unique among views.
                        radioButton.id = View.generateViewId()
                        // All listeners are given the same radioButtons list, which the loop is
                        // still filling; by the time a button is clicked it holds every button of
                        // this question.
                        radioButton.setOnClickListener(
                            ClickActionListener(
                                radioButtons = radioButtons,
                                questionState = questionState,
                                context = context
                            )
                        )
                        // Selection is handled through the click listener only; no checked-change
                        // listener is kept on the button.
                        radioButton.setOnCheckedChangeListener(null)
                        radioButtons.add(radioButton)
                        val divider = inflater.inflate(R.layout.item_separator, null, false)
                        secondaryContainer.addView(divider, params)
                        secondaryContainer.addView(layout)
                    }
                    // Previous answers are applied only when the question has a result, and only
                    // after all buttons exist, so bindResponses sees the full list.
                    questionState.question.result?.let { result ->
                        questionState.bindResponses(radioButtons, result)
                    }
                }
            }
            FormTypeEnum.CHECK_COMPONENT.type -> {
                with(holder.binding) {
                    val questionState = QuestionState(questions[position], completed, pageIndex)
                    val secondaryContainer = layoutDynamicForm
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, constraintLayout.context.resources.getDimension(R.dimen.splace_components).toInt())
                    // Saved answers are copied into the state before the loop, because the loop
                    // reads them to pre-check options.
                    if (questionState.question.result != null) {
                        questionState.savedResponses = questionState.question.result
                    }
                    questionText.text = questions[position].title
                    questionState.checkBoxes.clear()
                    secondaryContainer.removeAllViews()

                    questions[position].options.forEachIndexed { index, _ ->
                        val viewStub = LayoutInflater.from(context).inflate(R.layout.item_form_checkbox, null, false)
                        val checkbox: CheckBox = ViewBindings.findChildViewById(viewStub, R.id.item_form_checkbox) ?: throw NullPointerException("Missing required view with ID: ${viewStub.resources.getResourceName(R.id.item_form_checkbox)}")
                        val layout = viewStub as FrameLayout
                        checkbox.text = (questionState.question.options[index] as FormOptions).text
                        // An option is checked when any saved answer has its idOption; with saved
                        // ids 3 and 5 and options 1 to 5, only the options with ids 3 and 5 start
                        // checked.
                        if (questionState.savedResponses != null) {
                            questionState.savedResponses?.forEach { answer ->
                                if (answer.idOption == (questionState.question.options[index] as FormOptions).idOption) {
                                    checkbox.isChecked = true
                                }
                            }
                        }
                        // Set after the restored check state, so pre-checking does not fire
                        // CheckedChangeListener.
                        checkbox.setOnCheckedChangeListener(
                            CheckedChangeListener(
                                state = questionState,
                                context = context
                            )
                        )

                        // The state collects the checkbox of every option, in option order.
                        questionState.checkBoxes.add(checkbox)

                        // Dividers are inflated against the layout's context and sized with the
                        // same params used by the other branches.
                        val divider = View.inflate(constraintLayout.context, R.layout.item_separator, null)
                        secondaryContainer.addView(divider, params)
                        secondaryContainer.addView(layout)
                    }

                    if (questionState.question.result != null) {
                        questionState.savedResponses = questionState.question.result
                    }
                }
            }
            FormTypeEnum.CHECK_TEXT_COMPONENT.type -> {
                with(holder.binding) {
                    // This branch keeps its state in QuestionnaireAnswerCollector, whose
                    // previousResponses and optionViews play the roles that savedResponses and
                    // checkBoxes play for plain checkboxes.
                    val questionState = QuestionnaireAnswerCollector(questions[position], completed, pageIndex)
                    val secondaryContainer = layoutDynamicForm
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, constraintLayout.context.resources.getDimension(R.dimen.splace_components).toInt())
                    questionText.text = questions[position].title
                    if (questionState.question.result != null) {
                        questionState.previousResponses = questionState.question.result
                    }
                    questionState.optionViews.clear()
                    secondaryContainer.removeAllViews()
                    questions[position].options.forEachIndexed { index, _ ->
                        val option = questionState.question.options[index] as FormOptions
                        val viewStub = LayoutInflater.from(context).inflate(R.layout.item_form_checkbox_with_text, null, false)
                        val checkbox: CheckBox = ViewBindings.findChildViewById(viewStub, R.id.item_form_checkbox) ?: throw NullPointerException("Missing required view with ID: ${viewStub.resources.getResourceName(R.id.item_form_checkbox)}")
                        val editText: TextInputEditText = ViewBindings.findChildViewById(viewStub, R.id.item_form_edit_text) ?: throw NullPointerException("Missing required view with ID: ${viewStub.resources.getResourceName(R.id.item_form_edit_text)}")
                        val inputLayout: TextInputLayout = ViewBindings.findChildViewById(viewStub, R.id.item_text_input_layout)
                            ?: throw NullPointerException("Missing required view with ID: ${viewStub.resources.getResourceName(R.id.item_text_input_layout)}")
                        // The binding is assembled from the found views instead of being inflated,
                        // so the row root must be a LinearLayout or the cast throws.
                        val formOptionBinding = FormOptionBinding(viewStub as LinearLayout, checkbox, editText, inputLayout)
                        checkbox.text = option.text
                        // A restored option is checked, its comment field is enabled, its box
                        // background is set to white and its earlier comment is filled in; options
                        // without a saved answer keep the layout's defaults.
                        if (questionState.previousResponses != null) {
                            questionState.previousResponses?.forEach {
                                if (it.idOption == option.idOption) {
                                    checkbox.isChecked = true
                                    editText.isEnabled = true
                                    formOptionBinding.cardView.setBoxBackgroundColor(ContextCompat.getColor(formOptionBinding.rootView.context, R.color.white))
                                    editText.setText(it.comment?.text)
                                }
                            }
                        }
                        // Both listeners are attached after the restore above, so restored checks
                        // and comment text are not reported as edits.
                        editText.addTextChangedListener(CommentTextWatcher(holder = questionState, context = context))
                        // The listener receives the option's index in the list, along with its
                        // binding and comment field.
                        checkbox.setOnCheckedChangeListener(CheckTextChangeListener(formOptionBinding, questionState, index, editText, context))
                        // The state keeps the root row of every option, in option order.
                        questionState.optionViews.add(formOptionBinding.rootView)
                        val divider = View.inflate(constraintLayout.context, R.layout.item_separator, null)
                        secondaryContainer.addView(divider, params)
                        secondaryContainer.addView(formOptionBinding.rootView)
                    }
                }
            }
            else -> {
                // Unknown component types show only their title; inputs left by an earlier bind
                // are removed.
                with(holder.binding) {
                    questionText.text = questions[position].title
                    layoutDynamicForm.removeAllViews()
                }
                View(context)
            }
        }
    }

    /**
     * A single view type is used; every holder gets the adapter's completed flag and pageIndex,
     * and the layout is filled per question in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionViewHolder(
            FormItemBinding.inflateDynamicForm(LayoutInflater.from(parent.context), parent),
            completed,
            pageIndex
        )
    }
}
