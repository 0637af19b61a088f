/*
 * Groups one SingleLegend with a mutable ArrayList of CooperTestItem entries; it has no logic
 * beyond generated data-class members.
 */
package com.zalnerix.common.entities.api.healthtest.cooperTest

import com.zalnerix.common.entities.api.healthtest.SingleLegend

import java.util.ArrayList

data class CooperTestData (
    val legend: SingleLegend,
    val tests: ArrayList<CooperTestItem>
)
