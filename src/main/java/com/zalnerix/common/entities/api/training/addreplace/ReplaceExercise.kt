/*
 * Holds the new exercise id, the ExerciseToBeReplace target and a replaceAll flag that defaults to
 * false.
 */
package com.zalnerix.common.entities.api.training.addreplace

data class ReplaceExercise(
    val replaceAll: Boolean = false,
    val newIdExercise: Int,
    val exercisesToBeReplace: ExerciseToBeReplace,
)
