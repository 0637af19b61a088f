/*
 * One diary entry with required action code, date string, ids, duration and name, plus optional
 * staff, room, links and other fields that default to null.
 */
package com.zalnerix.common.entities.api.home

data class DiaryActivityDataItem(
    val action: Int,
    val date: String,
    val id: Int,
    val idAction: Int,
    val duration: Int,
    val name: String,
    val staff: String? = null,
    val room: String? = null,
    val urlImage: String? = null,
    val url: String? = null,
    val description: String? = null,
    val userDiaryId: Int? = null,
    val urlWeb: String? = null,
    val serviceUserCode: Int? = null,
    val isPlannified: Int? = null,
    val actionLabel: String? = null
)
