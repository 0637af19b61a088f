/*
 * Has no SerializedName annotations, so Gson matches Id, Result, __type and d to JSON keys of
 * exactly those names.
 */
package com.zalnerix.common.entities.api

data class D(
    val Id: Int,
    val Result: Int,
    val __type: String,
    val d: String
)
