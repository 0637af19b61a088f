/*
 * Pairs the activity list and the sport list in one response object.
 */
package com.zalnerix.common.entities.api.training.addreplace

import java.util.ArrayList

data class GetActivitiesAndSportsCenter(
    val activities: ArrayList<Activity>, val sports: ArrayList<Sport>
)
