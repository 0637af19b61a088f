package com.zalnerix.common.entities.api.training.series

/**
 * Body that saves the member's observations on the series of an exercise.
 */
data class UpdateObservationsSerie(
    val observations: String
)
