/*
 * Groups fat, hydrate and protein integers with the intake id they belong to.
 */
package com.zalnerix.common.entities.api.diet

data class ChangeIntake (
	val fats : Int,
	val hydratos : Int,
	val idIntake : Int,
	val proteins : Int
)
