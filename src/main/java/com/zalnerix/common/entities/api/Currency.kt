/*
 * Holds a currency code and symbol; both are var, so they can change after construction.
 */
package com.zalnerix.common.entities.api

data class Currency(
    var code: String? = null,
    var symbol: String = "",
)
