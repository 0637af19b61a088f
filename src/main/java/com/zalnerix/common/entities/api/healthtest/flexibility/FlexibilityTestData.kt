/*
 * Groups one SingleLegend with a mutable ArrayList of FlexibilityTestItem entries; it has no logic
 * beyond generated data-class members.
 */
package com.zalnerix.common.entities.api.healthtest.flexibility

import com.zalnerix.common.entities.api.healthtest.SingleLegend

import java.util.ArrayList

data class FlexibilityTestData(
    val legend: SingleLegend,
    val tests: ArrayList<FlexibilityTestItem>
)
