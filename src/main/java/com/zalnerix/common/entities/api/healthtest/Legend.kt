/*
 * Describes a test by name, identifiers and categories keyed to string lists.
 */
package com.zalnerix.common.entities.api.healthtest

data class Legend(
    val categories: Map<String, List<String>>,
    val identifiers: List<String>,
    val nameTest: String
)
