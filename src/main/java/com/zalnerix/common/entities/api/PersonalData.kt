/*
 * Immutable profile record, and with no SerializedName annotations its JSON keys follow the
 * property names.
 */
package com.zalnerix.common.entities.api

data class PersonalData(
    val birthdate: String,
    val email: String,
    val gender: Int,
    val id: Int,
    val lastName: String,
    val measurements: Measurements,
    val name: String,
)
