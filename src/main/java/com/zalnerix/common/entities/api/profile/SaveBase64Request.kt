/*
 * Holds one string value; equality, hashing and copy come from the data class.
 */
package com.zalnerix.common.entities.api.profile

data class SaveBase64Request(
    val value: String
)
