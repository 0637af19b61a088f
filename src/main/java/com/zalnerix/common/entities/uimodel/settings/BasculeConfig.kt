/*
 * Holds the user's birthdate, height, gender and activity level settings.
 */
package com.zalnerix.common.entities.uimodel.settings

data class BasculeConfig(
    var birthdate: String,
    var height: Int,
    var gender: Int,
    var activityLevel: Int
)
