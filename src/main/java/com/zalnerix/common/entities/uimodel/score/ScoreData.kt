/*
 * Groups score items with an optional metabolic age held as text.
 */
package com.zalnerix.common.entities.uimodel.score

import java.util.ArrayList

data class ScoreData(
    var metabolicAge: String? = null,
    var scoreItems: ArrayList<ScoreItems>
)
