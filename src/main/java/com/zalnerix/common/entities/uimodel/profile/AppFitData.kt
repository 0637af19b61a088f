/*
 * Mutable fitness metrics holder; some values are Int, others String, all null by default.
 */
package com.zalnerix.common.entities.uimodel.profile

data class AppFitData(
    var activeTime: Int? = null,
    var caloriesConsumed: Int? = null,
    var distanceTraveled: String? = null,
    var heartRate: String? = null,
    var steps: Int? = null,
)
