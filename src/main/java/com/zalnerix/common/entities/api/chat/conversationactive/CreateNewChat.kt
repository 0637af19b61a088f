package com.zalnerix.common.entities.api.chat.conversationactive

import com.zalnerix.common.entities.api.chat.auth.UsersMember

/**
 * Staff users to add to the new chat; usersMember defaults to empty.
 */
data class CreateNewChat(
    val usersStaff: List<UsersMember>,
    val usersMember: List<Any> = emptyList(),
)
