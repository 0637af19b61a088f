/*
 * Describes one VO2 reading: its date text, id and value.
 */
package com.zalnerix.common.entities.api.healthtest.vo2test

data class V02TestItem(
    val date: String,
    val id: Int,
    val vo2: Double
)
