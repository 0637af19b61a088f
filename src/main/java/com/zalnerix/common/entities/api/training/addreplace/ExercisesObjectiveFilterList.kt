package com.zalnerix.common.entities.api.training.addreplace

/**
 * The exercises of a muscle group that fit the member's objective.
 */
class ExercisesObjectiveFilterList : ArrayList<ExercisesObjectiveFilterItem>()
