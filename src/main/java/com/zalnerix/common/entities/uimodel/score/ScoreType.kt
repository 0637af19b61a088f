/*
 * Score categories, each tied to resource ids for its label, color and icon, which ScoreItems
 * refers to through its type.
 */
package com.zalnerix.common.entities.uimodel.score

import com.proyecto.fitnessone.R

/**
 * Fields hold resource ids; since they are var on enum singletons, a change shows everywhere that
 * constant is used.
 */
enum class ScoreType(var nameId: Int, var resourceColor: Int, var resourceIcon: Int) {
    RISK_FACTORS(R.string.txt_risk_factors, R.color.score_yellow, R.drawable.ic_heart_fit),
    HEALTH_PERCEPTION(R.string.txt_health_perception, R.color.score_orange, R.drawable.ic_wellness),
    SLEEP_QUALITY(R.string.txt_sleep_quality, R.color.score_red, R.drawable.ic_sleep_quality),
    MENTAL_HEALTH(R.string.txt_mental_health, R.color.score_violet, R.drawable.ic_mental_health),
    NUTRITION_DIET(R.string.txt_nutrition_diet, R.color.score_purple, R.drawable.ic_diet),
    PHYSICAL_ACTIVITY(R.string.txt_physical_activity, R.color.score_blue, R.drawable.ic_steps),
    PHYSICAL_CAPACITY(R.string.txt_physical_capacity, R.color.score_light_blue, R.drawable.ic_muscle)
}
