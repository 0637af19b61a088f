/*
 * Groups schedules under one date string, typed as a concrete ArrayList.
 */
package com.zalnerix.common.entities.api.booking

import java.util.ArrayList

data class Calendar(
    val dateProgram: String,
    val schedules: ArrayList<Schedule>
)
