/*
 * Maps each intake type to a numeric id and a string resource, and turns an id into display text
 * through a Context.
 */
package com.zalnerix.common.entities.api.diet

import android.content.Context

import com.proyecto.fitnessone.R

/**
 * Ids do not follow declaration order, e.g. PRE_WORKOUT is 49 and POST_WORKOUT 12, so match by id,
 * not ordinal.
 */
enum class DietIntakeType(
	var id: Int,
	var resourceString: Int
){
	BREAKFAST(id = 1, resourceString = R.string.txt_breakfast),
	MIDMORNING(id = 2, resourceString = R.string.txt_midmorning),
	LUNCH(id = 3, resourceString = R.string.txt_lunch),
	PRE_WORKOUT(id = 49, resourceString = R.string.txt_pre_workout),
	POST_WORKOUT(id = 12, resourceString = R.string.txt_post_workout),
	SNACK(id = 4, resourceString = R.string.txt_snack),
	SECOND_SNACK(5, resourceString = R.string.txt_second_snack),
	DINNER(id = 6, resourceString = R.string.txt_dinner),
	REDINNER(id = 7, resourceString = R.string.txt_re_dinner);

	companion object {
		/**
		 * Compares intakeId with each entry's id; for example 12 gives the post-workout string,
		 * while an unmatched id such as 8 returns the untranslated literal "NONE".
		 */
		fun getResStringWithIntakeType(context:Context, intakeId:Int): String{
			return when (intakeId) {
				BREAKFAST.id -> context.getString(BREAKFAST.resourceString)
				MIDMORNING.id -> context.getString(MIDMORNING.resourceString)
				LUNCH.id -> context.getString(LUNCH.resourceString)
				PRE_WORKOUT.id -> context.getString(PRE_WORKOUT.resourceString)
				POST_WORKOUT.id -> context.getString(POST_WORKOUT.resourceString)
				SNACK.id -> context.getString(SNACK.resourceString)
				DINNER.id -> context.getString(DINNER.resourceString)
				SECOND_SNACK.id -> context.getString(SECOND_SNACK.resourceString)
				REDINNER.id -> context.getString(REDINNER.resourceString)
				else -> "NONE"
			}
		}
	}
}
