/*
 * Carries one string field, value, as a single-property data holder.
 */
package com.zalnerix.common.entities.api.profile

data class ChangeProfileAvatar(
    val value: String
)
