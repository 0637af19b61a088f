/*
 * Poll with its id, InfoDetail, Question list, tittle and integer typePoll.
 */
package com.zalnerix.common.entities.api.polls

data class PollDataItem(
    val idPoll : Int,
    val infoDetail : InfoDetail,
    val questions : List<Question>,
    val tittle : String,
    val typePoll : Int
)
