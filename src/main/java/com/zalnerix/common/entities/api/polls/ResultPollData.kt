/*
 * Bundles a poll item with its close, skip and optional custom-poll send listeners, and the send
 * listener defaults to null.
 */
package com.zalnerix.common.entities.api.polls

data class ResultPollData(
    val pollDataItem: PollDataItem,
    val onClickClose: OnClickClose,
    var onClickSkipPoll: OnSkipPollListener,
    var onClickSendCustomPoll: OnSendCustomPollListener? = null
)
