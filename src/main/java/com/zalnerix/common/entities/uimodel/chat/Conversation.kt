/*
 * One page of messages, with an optional next page number and token.
 */
package com.zalnerix.common.entities.uimodel.chat

data class Conversation(
    val nextPage: Int? = null,
    val token: String? = null,
    val messages: List<Message> = listOf()
) {
}
