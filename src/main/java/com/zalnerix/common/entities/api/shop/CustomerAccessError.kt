/*
 * Holds an error code and message with a customer token payload.
 */
package com.zalnerix.common.entities.api.shop

data class CustomerAccessError(
    var code: Int,
    var message: String,
    val data: CustomerAccessToken
)
