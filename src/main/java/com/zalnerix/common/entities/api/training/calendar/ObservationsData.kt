/*
 * Wraps a single observation string in its own data object.
 */
package com.zalnerix.common.entities.api.training.calendar

data class ObservationsData(
    val observation: String
)
