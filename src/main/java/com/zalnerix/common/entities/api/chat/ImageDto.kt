/*
 * Image name and URL; both nullable, defaulting to null when omitted.
 */
package com.zalnerix.common.entities.api.chat

data class ImageDto(
    val name: String? = null,
    val url: String? = null
)
