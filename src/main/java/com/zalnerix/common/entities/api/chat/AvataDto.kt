/*
 * Optional avatar name and URL; both default to null when omitted.
 */
package com.zalnerix.common.entities.api.chat

data class AvataDto(
    val name: String? = null,
    val url: String? = null
)
