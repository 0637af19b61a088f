/*
 * Groups professionals under a category; when staff is omitted, each instance gets its own new
 * empty mutable list.
 */
package com.zalnerix.common.entities.api.chat

data class ProfessionalCategoryDto(
    val id: Int,
    val name: String,
    val type: Int,
    val color: String,
    val image: ImageDto?,
    val staff: MutableList<ProfessionalForNewChatDto> = mutableListOf()
)
