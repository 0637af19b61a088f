package com.zalnerix.common.entities.api.training

/**
 * The exercises to delete from a workout, sent as one body.
 */
class DeleteExerciseList : ArrayList<DeleteExercise>()
