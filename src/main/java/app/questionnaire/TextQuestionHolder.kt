package app.questionnaire

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * State of a free-text question; completed is whether the form was already answered.
 */
class TextQuestionHolder(
    val question: FormMapper.FormQuestion,
    val completed: Boolean,
)
