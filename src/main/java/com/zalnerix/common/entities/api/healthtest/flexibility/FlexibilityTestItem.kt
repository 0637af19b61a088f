/*
 * Immutable record of one result: Double centimeters, a String date and an Int id.
 */
package com.zalnerix.common.entities.api.healthtest.flexibility

data class FlexibilityTestItem(
    val centimeters: Double,
    val date: String,
    val id: Int
)
