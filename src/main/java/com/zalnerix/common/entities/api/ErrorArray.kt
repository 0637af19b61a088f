/*
 * Wraps a list of ErrorData entries, each pairing a code with a message.
 */
package com.zalnerix.common.entities.api

data class ErrorArray(
    var errors: List<ErrorData>
)
