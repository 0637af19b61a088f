/*
 * Keeps the exercises, sports and activities picked so far, each in its own list that starts
 * empty.
 */
package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

/**
 * exercisesSelected is a val, so it can only change in place, while the sports and activity lists
 * can also be reassigned.
 */
data class ElementsSelectedToAddOrReplace(
    val exercisesSelected: ArrayList<ExercisesObjectiveFilterItem> = ArrayList(),
    var sportsSelected: ArrayList<Sport> = ArrayList(),
    var activitiesSelected: ArrayList<Activity> = ArrayList()
)
