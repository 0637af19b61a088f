/*
 * Immutable record of ids and objective text; only description is optional, defaulting to null.
 */
package com.zalnerix.common.entities.api.obsalin

data class Template(
    val description: String? = null,
    val id: Int,
    val idFamily: Int,
    val idObjective: Int,
    val idScaleBorg: Int,
    val objective: String
)
