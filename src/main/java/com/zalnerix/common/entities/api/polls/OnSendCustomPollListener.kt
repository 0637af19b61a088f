package com.zalnerix.common.entities.api.polls

/**
 * Called with the member's answers when a custom poll is sent.
 */
interface OnSendCustomPollListener {
    fun onSendCustomPoll(paramsAnswer: ParamsAnswerPoll)
}
