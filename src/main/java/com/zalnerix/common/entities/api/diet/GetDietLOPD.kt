/*
 * Wraps a single non-null string value with no further logic.
 */
package com.zalnerix.common.entities.api.diet

data class GetDietLOPD(
    val value: String
)
