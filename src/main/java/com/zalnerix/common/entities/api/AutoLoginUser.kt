/*
 * Pairs an API key with a token, both non-null strings.
 */
package com.zalnerix.common.entities.api

data class AutoLoginUser(
    val apiKey: String,
    val token: String,
)
