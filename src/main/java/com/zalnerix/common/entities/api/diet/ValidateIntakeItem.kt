/*
 * Immutable pairing of an intake id with its validation flag.
 */
package com.zalnerix.common.entities.api.diet

data class ValidateIntakeItem(
    val idIntake: Int,
    val isValidated: Boolean
)
