/*
 * Holds a calorie figure and three integer ids as one immutable value.
 */
package com.zalnerix.common.entities.api.diet

data class ResponseGenerateDiet(
    val caloriesObjetive: Int,
    val idDietRest: Int,
    val idDietWorkout: Int,
    val idMemberDiet: Int
)
