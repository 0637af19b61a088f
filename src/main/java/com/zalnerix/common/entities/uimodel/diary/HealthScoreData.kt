/*
 * Pairs a score with its maximum and an optional time label.
 */
package com.zalnerix.common.entities.uimodel.diary

data class HealthScoreData(
    var time: String? = null,
    var score: Int,
    var maxScore: Int
)
