/*
 * Describes one Intake: calorias, diaSemanaIngesta, an id, and an optional hora defaulting to
 * null.
 */
package com.zalnerix.common.entities.api.nutrition

data class Intake(val calorias: Int, val diaSemanaIngesta: Int, val hora: String? = null, val idIngesta: Int)
