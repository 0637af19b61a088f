/*
 * Holds one page of messages; next page and token default to null.
 */
package com.zalnerix.common.entities.api.chat.conversation

import com.zalnerix.common.entities.api.chat.MessageDto

data class ConversationDto(
    val messages: List<MessageDto>,
    val nextPage: Int? = null,
    val token: String? = null,
)
