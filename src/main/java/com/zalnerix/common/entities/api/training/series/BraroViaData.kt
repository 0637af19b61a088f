package com.zalnerix.common.entities.api.training.series

/**
 * The series of an exercise together with the member's observation on it.
 */
data class BraroViaData(
    val observation: String? = null,
    val memberWorkoutDetails: BraroViaList = BraroViaList()
)
