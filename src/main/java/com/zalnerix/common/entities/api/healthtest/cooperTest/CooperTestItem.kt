/*
 * Immutable record of one result: a String date, an Int id and Double meters.
 */
package com.zalnerix.common.entities.api.healthtest.cooperTest

data class CooperTestItem(
    val date: String,
    val id: Int,
    val meters: Double
)
