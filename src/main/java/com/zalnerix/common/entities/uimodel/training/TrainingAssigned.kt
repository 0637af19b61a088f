/*
 * Mutable holder for a training plan's title, objective, optional image and sessions.
 */
package com.zalnerix.common.entities.uimodel.training

import java.util.ArrayList

data class TrainingAssigned(
    var title: String,
    var objective: String,
    var urlImage: String? = null,
    var listSessionTraining: ArrayList<SessionTraining>
)
