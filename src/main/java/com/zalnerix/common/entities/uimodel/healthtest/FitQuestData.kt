/*
 * Pairs a PairTableData with a mutable list of dated FitQuestValue entries.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import java.util.ArrayList

data class FitQuestData(
    var tableData: PairTableData,
    var values: ArrayList<FitQuestValue>,
)
