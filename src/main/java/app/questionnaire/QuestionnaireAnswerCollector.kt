/*
 * Builds the response list for a question whose options each have a checkbox and a comment field,
 * reading the live views in `optionViews`. In multi-select mode it compares these views with
 * `previousResponses` and emits only updates, deletions and new answers, setting `question.update`
 * when any are found. In single-choice mode it emits every checked option that has a comment. Each
 * view in `optionViews` must line up by position with `question.options` and must contain both the
 * checkbox and the edit text.
 */
package app.questionnaire

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

class QuestionnaireAnswerCollector(
    val question: FormMapper.FormQuestion,
    val multiSelect: Boolean,
    val memberQuestionnaireId: Int
) {
    // Store all the optionViews (including checkbox and editText) from a multi choice question
    var optionViews: ArrayList<View> = ArrayList()

    // Store questions with responses
    var previousResponses: ArrayList<FormMapper.FormResponse>? = null

    // This function can create three responses.
    // 1. Create a new response if there is not a previous one
    // 2. Create a new item to delete an existing response if it's necessary.
    // 3. Update a response if its comment changes
    fun collectAnswers(): ArrayList<FormMapper.FormResponse> {
        val results = ArrayList<FormMapper.FormResponse>()

        if (multiSelect) {
            // The flag is reset here and set again only by a branch that adds results.
            question.update = false
            for (item in 0 until optionViews.size) {
                val idOption = question.options[item].idOption
                // The `== true` comparison turns a null `previousResponses` into false, so with no
                // history every option is treated as unanswered.
                val isPreviouslyAnswered = previousResponses?.any { it.idOption == idOption } == true

                // The `!!` throws if the row lacks the expected view.
                val currentComment = optionViews[item].findViewById<EditText>(R.id.item_form_edit_text)!!.text.toString()
                val isItemSelected = optionViews[item].findViewById<CheckBox>(R.id.item_form_checkbox)!!.isChecked

                // The first matching branch wins. An option that was answered before and is still
                // checked with the same comment matches none, so it is left out: option 7 saved
                // with "knee" and unchanged gives nothing, while editing it to "knees" gives an
                // update.
                when {
                    // Update a previous response if its comment changes
                    isPreviouslyAnswered && isItemSelected &&
                            previousResponses?.any {
                                it.idOption == question.options[item].idOption &&
                                        it.comment?.text != currentComment
                            } == true -> {
                        // The update keeps the saved `idOption`, `idQuestion`, `isDeleted` and
                        // `id`, replaces only the comment text, and reuses the old comment's
                        // `idMemberResponse` or 0 when there was no comment.
                        previousResponses?.filter { it.idOption == question.options[item].idOption }?.forEach {
                            results.add(
                                FormMapper.FormResponse(
                                    it.idOption,
                                    it.idQuestion,
                                    it.isDeleted,
                                    comment = FormMapper.CommentResponse(
                                        text = currentComment,
                                        idMemberResponse = it.comment?.idMemberResponse ?: 0
                                    ),
                                    it.id,
                                    it.idMemberQuestionnaire
                                )
                            )
                        }
                        question.update = true
                    }

                    // Delete an existing response if it was selected previous by the user,
                    // and now is unselected
                    isPreviouslyAnswered && !isItemSelected -> {
                        // The deletion copy is flagged true and still carries the text currently
                        // in the field.
                        previousResponses?.filter { it.idOption == question.options[item].idOption }?.forEach {
                            results.add(
                                FormMapper.FormResponse(
                                    it.idOption,
                                    it.idQuestion,
                                    true,
                                    FormMapper.CommentResponse(
                                        text = currentComment,
                                        idMemberResponse = it.comment?.idMemberResponse ?: 0
                                    ),
                                    it.id,
                                    it.idMemberQuestionnaire
                                )
                            )
                        }
                        question.update = true
                    }

                    // Save a form response if a response wasn't saved
                    !isPreviouslyAnswered && isItemSelected && currentComment.isNotEmpty() -> {
                        // A newly checked option with an empty comment yields nothing until text
                        // is typed.
                        results.add(
                            FormMapper.FormResponse(
                                idOption = question.options[item].idOption,
                                comment = FormMapper.CommentResponse(text = currentComment),
                                idMemberQuestionnaire = memberQuestionnaireId
                            )
                        )
                        question.update = true
                    }
                }
            }
        } else {
            // Save the selected options that have a comment
            for (item in 0 until optionViews.size) {
                // Single-choice mode neither reads `previousResponses` nor touches
                // `question.update`.
                val itemCheckbox = optionViews[item].findViewById<CheckBox>(R.id.item_form_checkbox)!!
                if (itemCheckbox.isChecked) {
                    val currentComment = optionViews[item].findViewById<EditText>(R.id.item_form_edit_text)!!.text.toString()
                    // Checked options without a comment are skipped.
                    if (currentComment.isNotEmpty()) {
                        results.add(
                            FormMapper.FormResponse(
                                idOption = question.options[item].idOption,
                                comment = FormMapper.CommentResponse(text = currentComment),
                                idMemberQuestionnaire = memberQuestionnaireId
                            )
                        )
                    }
                }
            }
        }

        // The result can be empty, for example when nothing changed or no checked option has a
        // comment.
        return results
    }
}
