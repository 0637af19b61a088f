/*
 * Holds a height and a weight as plain doubles, with no unit attached.
 */
package com.zalnerix.common.entities.api

data class Measurements(
    val height: Double,
    val weight: Double
)
