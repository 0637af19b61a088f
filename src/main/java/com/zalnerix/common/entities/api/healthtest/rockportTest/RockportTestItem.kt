/*
 * Immutable record of one result: id, time and fc are Int, vo2max is Double, and date is a String.
 */
package com.zalnerix.common.entities.api.healthtest.rockportTest

data class RockportTestItem(
    val id: Int,
    val time: Int,
    val fc: Int,
    val vo2max: Double,
    val date: String
)
