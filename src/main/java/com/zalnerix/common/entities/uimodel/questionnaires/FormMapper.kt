/*
 * Turns API form data into a page, question and option model, attaches a member's saved responses
 * to it, and flattens those responses back into one list. getNormalForm or getInductionForm builds
 * a CompleteForm, and addAnswers then fills each FormQuestion.result in place. checkQuestionsForm
 * reports whether every question has at least one response. The getResult and getUpdateResult
 * methods read result with !!, so every question they visit must already have a non-null result.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

import com.zalnerix.common.entities.api.Block
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.Option
import com.zalnerix.common.entities.api.Question
import com.zalnerix.common.entities.api.Translation
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire

object FormMapper {
    /**
     * Builds one FormPage per block, keeping the API order of blocks, questions and options. A
     * null question or option title becomes an empty string, and the option id is taken from
     * idOption.
     */
    fun getNormalForm(form: Form): CompleteForm {
        val pages = arrayListOf<FormPage>()
        form.blocks.forEach { block ->
            val questions = arrayListOf<FormQuestion>()
            block.questions.forEach { question ->
                val formQuestion = FormQuestion(
                    title = question.title ?: "",
                    order = question.order,
                    typeEnum = question.type
                )
                val options = arrayListOf<FormOptions>()
                question.options.forEach { option ->
                    options.add(
                        FormOptions(
                            idOption = option.idOption,
                            idQuestion = option.idQuestion,
                            text = option.title ?: "",
                            canBeMentioned = option.canBeMentioned
                        )
                    )
                }
                formQuestion.options = options
                questions.add(formQuestion)
            }
            pages.add(
                FormPage(
                    namePage = block.title,
                    descriptionPage = block.description,
                    questions = questions
                )
            )
        }
        return CompleteForm(pages = pages)
    }
    /**
     * Same shape as getNormalForm, but titles and descriptions come from the first entry of each
     * translations list, and option ids come from option.id. Every block, question and option
     * needs at least one translation, or indexing [0] throws.
     */
    fun getInductionForm(form: Form): CompleteForm {
        val pages = arrayListOf<FormPage>()
        form.blocks.forEach { block ->
            val questions = arrayListOf<FormQuestion>()
            block.questions.forEach { question ->
                val formQuestion = FormQuestion(
                    title = question.translations[0].title ?: "",
                    order = question.order,
                    typeEnum = question.type
                )
                val options = arrayListOf<FormOptions>()
                question.options.forEach { option ->
                    options.add(
                        FormOptions(
                            idOption = option.id,
                            idQuestion = option.idQuestion,
                            text = option.translations[0].title ?: "",
                            canBeMentioned = option.canBeMentioned
                        )
                    )
                }
                formQuestion.options = options
                questions.add(formQuestion)
            }
            pages.add(
                FormPage(
                    namePage = block.translations[0].title,
                    descriptionPage = block.translations[0].description,
                    questions = questions
                )
            )
        }
        return CompleteForm(pages = pages)
    }

    /**
     * Appends each question's responses in page-then-question order. Throws NullPointerException
     * if any question's result is still null.
     */
    fun getResultInductionForm(pages: ArrayList<FormPage>): ArrayList<FormResponse> {
        val listResult = arrayListOf<FormResponse>()
        pages.forEach {
            it.questions.forEach { question ->
                listResult.addAll(question.result!!)
            }
        }
        return listResult
    }

    fun getResultNormalForm(form: CompleteForm): ArrayList<FormResponse> {
        val listResult: ArrayList<FormResponse> = arrayListOf()
        form.pages.forEach {
            it.questions.forEach { question ->
                listResult.addAll(question.result!!)
            }
        }
        return listResult
    }

    /**
     * Mutates the given form and returns the same instance. For each option it keeps the responses
     * whose idOption matches and that are not deleted, so responses with a null idOption never
     * attach. For example, option 7 with responses (7, deleted), (7) and (9) gets just the second.
     * result is assigned only when something matched, so a question with no matches keeps its
     * earlier value.
     */
    fun addAnswers(form: CompleteForm, answers: AnswersNormalQuestionnaire): CompleteForm {
        form.pages.forEach {
            it.questions.forEach { component ->
                val listResult = arrayListOf<FormResponse>()
                component.options.forEach { option ->
                    val listResponses = arrayListOf<FormResponse>()
                    answers.memberResponses.forEach { response ->
                        if (response.idOption != null) {
                            if (response.idOption == option.idOption && !response.isDeleted) {
                                listResponses.add(response)
                            }
                        }
                    }
                    if (listResponses.isNotEmpty()) listResult.addAll(listResponses)
                }
                if (listResult.isNotEmpty()) {
                    component.result = listResult
                }
            }
        }
        return form
    }

    fun checkQuestionsForm(form: CompleteForm): Boolean {
        var checkForm = true
        // return@net ends only the current page's lambda, so later pages are still scanned. Once
        // checkForm is false nothing sets it back, so the answer is unchanged.
        form.pages.forEach net@ {
            it.questions.forEach { question ->
                if (question.result.isNullOrEmpty()) {
                    checkForm = false
                    return@net
                }
            }
        }
        return checkForm
    }

    /**
     * Collects responses only from questions whose update flag is true. Those questions must have
     * a non-null result.
     */
    fun getUpdateResultNormalForm(form: CompleteForm): ArrayList<FormResponse> {
        val listResult: ArrayList<FormResponse> = arrayListOf()
        form.pages.forEach {
            it.questions.forEach { question ->
                if (question.update) {
                    listResult.addAll(question.result!!)
                }
            }
        }
        return listResult
    }

    data class CompleteForm(
        var pages: ArrayList<FormPage>,
        var isCompleted: Boolean = false
    )

    data class FormPage(
        var namePage: String? = null,
        var descriptionPage: String? = null,
        var questions: ArrayList<FormQuestion>
    )

    /**
     * result stays null until addAnswers finds a matching response. typeEnum holds the raw API
     * int, not a FormTypeEnum value.
     */
    data class FormQuestion(
        var title: String,
        var options: ArrayList<FormOptions> = arrayListOf(),
        var order: Int,
        var typeEnum: Int,
        var result: ArrayList<FormResponse>? = null,
        var update: Boolean = false
    )

    data class FormOptions(
        var idOption: Int,
        var idQuestion: Int,
        var text: String,
        var canBeMentioned: Boolean = false
    )

    /**
     * comment defaults to a fresh CommentResponse rather than null. id and idMemberQuestionnaire
     * default to 0.
     */
    data class FormResponse(
        var idOption: Int? = null,
        var idQuestion: Int? = null,
        var isDeleted: Boolean = false,
        var comment: CommentResponse? = CommentResponse(),
        var id: Int = 0,
        var idMemberQuestionnaire: Int = 0
    )

    data class CommentResponse(
        var text: String = "",
        var idMemberResponse: Int = 0
    )

    /**
     * Pairs each component kind with the int code that FormQuestion.typeEnum carries. Nothing in
     * this object converts between the two.
     */
    enum class FormTypeEnum(val type: Int) {
        TEXT_COMPONENT(1),
        RADIO_COMPONENT(2),
        CHECK_COMPONENT(3),
        CHECK_TEXT_COMPONENT(4),
        UNKNOWN(5)
    }
}
