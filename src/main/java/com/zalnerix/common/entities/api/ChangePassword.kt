/*
 * Wraps a single field d of type D as the payload.
 */
package com.zalnerix.common.entities.api

data class ChangePassword(
    val d: D
)
