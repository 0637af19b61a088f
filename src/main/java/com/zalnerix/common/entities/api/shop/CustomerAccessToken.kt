/*
 * Holds an optional token string, which is null when not given.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessToken(
    val token: String? = null
)
