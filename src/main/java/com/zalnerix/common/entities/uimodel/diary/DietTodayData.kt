/*
 * Holds today's diet summary: calories consumed, score, position, the menu day and an optional
 * error code.
 */
package com.zalnerix.common.entities.uimodel.diary

import com.zalnerix.common.entities.api.diet.MenuDietDay

data class DietTodayData(
    var caloriesConsumed: Int = 0,
    var caloriesScore: Int = 0,
    var dietPosition: Int = 0,
    var dietDay: MenuDietDay? = null,
    var codeError: Int? = null
)
