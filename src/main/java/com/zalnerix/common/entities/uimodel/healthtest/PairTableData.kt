/*
 * A table with one header and rows of two-string pairs.
 */
package com.zalnerix.common.entities.uimodel.healthtest

data class PairTableData(
    var header: String,
    var values: ArrayList<Pair<String, String>>
)
