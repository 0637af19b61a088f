/*
 * Holds a question with its possible answers, which Gson fills from the JSON field answersFull.
 */
package com.zalnerix.common.entities.api.polls

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("answersFull")
    val answers: List<Answer>,
    val idQuestion: Int,
    val question: String
)
