/*
 * Holds an access check result: an integer code, an optional URL and an optional error message.
 */
package com.zalnerix.common.entities.uimodel.elbemex

data class ValidateAccessInfo(
    var code: Int,
    var url: String? = null,
    var errorMessage: String? = null
)
