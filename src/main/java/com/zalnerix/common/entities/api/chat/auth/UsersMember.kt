/*
 * Pairs a user id with a center id, both kept as integers.
 */
package com.zalnerix.common.entities.api.chat.auth

data class UsersMember(
    val idUser: Int,
    val idCenter: Int,
)
