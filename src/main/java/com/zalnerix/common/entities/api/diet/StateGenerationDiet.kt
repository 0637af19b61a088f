/*
 * Mutable holder for a status flag with an optional code and error message, both null unless set.
 */
package com.zalnerix.common.entities.api.diet

data class StateGenerationDiet(
    var status: Boolean,
    var code: Int? = null,
    var errorMessage: String? = null
)
