/*
 * One displayed row: its kind, a nullable value and an optional description resource.
 */
package com.zalnerix.common.entities.uimodel.health.weight

data class WeightDataDetails(
    var type: WeightDataDetailsType,
    var value: Float?,
    var description: Int? = null
)
