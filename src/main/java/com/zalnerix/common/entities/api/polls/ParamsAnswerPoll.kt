/*
 * Pairs a poll id with a mutable ArrayList of QuestionAndAnswer entries.
 */
package com.zalnerix.common.entities.api.polls

data class ParamsAnswerPoll(
    val idPoll: Int,
    val questionAndAnswer: ArrayList<QuestionAndAnswer>
)
