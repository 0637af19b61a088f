/*
 * Poll detail with start and end date strings; staff is plain text here.
 */
package com.zalnerix.common.entities.api.polls

data class InfoDetail(
    val dateEnd : String,
    val dateStart : String,
    val name : String,
    val roomName : String,
    val staff : String
)
