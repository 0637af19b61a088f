/*
 * Plain value holder for one center entry with its address, id, name and public token.
 */
package com.zalnerix.common.entities.api.register

data class SignUpCenter (
    val address: String,

    val id: Int,

    val name: String,

    val publicToken: String
)
