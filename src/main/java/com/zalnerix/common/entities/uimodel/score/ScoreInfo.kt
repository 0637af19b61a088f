/*
 * One named score detail; the name and the value may be absent.
 */
package com.zalnerix.common.entities.uimodel.score

data class ScoreInfo(
    var name: String? = null,
    var data: Int? = null
)
