package com.zalnerix.common.entities.api.chat.conversationactive

/**
 * The member's active conversations.
 */
class ConversationActiveDto : ArrayList<ConversationActiveDtoItem>()
