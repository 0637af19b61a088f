package com.zalnerix.common.entities.uimodel.healthtest

/**
 * A data class representing flexibility data.
 *
 * @property date The date of the flexibility measurement in string format.
 * @property value The value of the flexibility measurement.
 */
data class FlexibilityValue(
    var date: String,
    var value: Float,
)
