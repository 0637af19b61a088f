/*
 * Groups dated VO2 test values under one shared unit label.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class VO2TestData(
    var unit: String,
    var values: ArrayList<VO2TestValue>
)
