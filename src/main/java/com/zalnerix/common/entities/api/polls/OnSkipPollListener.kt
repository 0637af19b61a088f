package com.zalnerix.common.entities.api.polls

/**
 * Called when the member skips a poll.
 */
interface OnSkipPollListener {
    fun onClickSkipPoll(pollId: Int)
}
