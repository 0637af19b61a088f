/*
 * Carries an entity id with one named boolean property value.
 */
package com.zalnerix.common.entities.api.settings

data class CheckPropertyPermission(
    val idEntity: Int,
    val propertyValue: Boolean,
    val propertyName: String
)
