/*
 * Groups FlexibilityValue entries with a shared unit string and a PairTableData.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import java.util.ArrayList

data class FlexibilityData(
    var values: ArrayList<FlexibilityValue>,
    var unit: String,
    var table: PairTableData
)
