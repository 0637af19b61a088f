/*
 * One scored category: score out of maxScore, its details and type.
 */
package com.zalnerix.common.entities.uimodel.score

import java.util.ArrayList

data class ScoreItems(
    var score: Int,
    var maxScore: Int,
    var listScoreInfo: ArrayList<ScoreInfo>,
    var type: ScoreType
)
