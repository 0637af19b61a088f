/*
 * Groups dated CooperValue entries with a unit string and a PairTableData.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import java.util.ArrayList

data class CooperData(
    var values: ArrayList<CooperValue>,
    var unit: String,
    var table: PairTableData,
)
