/*
 * Pairs a list of dated RockportValue readings with a PairTableData table.
 */
package com.zalnerix.common.entities.uimodel.healthtest

class RockportData(
    var values: ArrayList<RockportValue>,
    var tableData: PairTableData
)
