package com.zalnerix.common.entities.api.polls

/**
 * Called when the member closes the poll dialog.
 */
interface OnClickClose {
    fun onClick(pollId: Int)
}
