/*
 * Groups one SingleLegend with a mutable ArrayList of RockportTestItem entries; it has no logic
 * beyond generated data-class members.
 */
package com.zalnerix.common.entities.api.healthtest.rockportTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

import java.util.ArrayList

data class RockportTestData (
    val legend: SingleLegend,
    val tests: ArrayList<RockportTestItem>
)
