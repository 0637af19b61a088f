/*
 * Groups a test's legend with its list of blood pressure records.
 */
package com.zalnerix.common.entities.api.healthtest

data class BloodPressureTestData(
    val legend: Legend,
    val tests: ArrayList<BloodPressureTest>
)
