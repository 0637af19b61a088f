/*
 * One weighing record with body-composition values, a date string, raw scale JSON and integer
 * codes, all required and read-only.
 */
package com.zalnerix.common.entities.api.home

data class CurrentWeightData(
    val adiposity: Double,
    val ageMetabolica: Int,
    val assessment: String,
    val dailyCalories: Double,
    val dateScale: String,
    val id: Int,
    val imc: Double,
    val massBone: Double,
    val massFat: Double,
    val massMuscle: Double,
    val physicalValuation: Int,
    val scaleJSON: String,
    val tmd: Double,
    val water: Double,
    val weighingType: Int,
    val weight: Double
)
