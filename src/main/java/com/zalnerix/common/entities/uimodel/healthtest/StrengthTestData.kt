/*
 * Pairs a unit label with strength test groups looked up by string key.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class StrengthTestData(
    var unit: String,
    var values: Map<String, StrenghtTestGroupValue>
)
