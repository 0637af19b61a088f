/*
 * Holds one day's Intake list with vasosAgua, LOPD text and two separate flags, deportiva and
 * isDeportiva.
 */
package com.zalnerix.common.entities.api.nutrition

data class IntakesDayResponse(val LOPD: String,
                              val deportiva: Boolean,
                              val ingestas: List<Intake>,
                              val isDeportiva: Boolean,
                              val vasosAgua: Int)
