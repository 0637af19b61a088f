/*
 * Holds one error as a numeric code and a text message.
 */
package com.zalnerix.common.entities.api

data class ErrorData(
    var code: Int,
    var message: String
)
