/*
 * Groups the state for adding or replacing training elements: filter settings, the exercise list,
 * available activities and sports, and the current selection. The replace methods clear and refill
 * the existing lists rather than assigning new ones, so the same list objects stay in place.
 * Because data class copy() is shallow, copies share these lists and see each replacement.
 */
package com.zalnerix.common.entities.uimodel.training

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Sport

data class ElementsToAddOrReplace(
    val filterExerciseControl: FilterExerciseControl = FilterExerciseControl(),
    val exerciseList: ExercisesObjectiveFilterList = ExercisesObjectiveFilterList(),
    val activitiesAndSports: GetActivitiesAndSportsCenter = GetActivitiesAndSportsCenter(
        activities = ArrayList(),
        sports = ArrayList()
    ),
    val elementsSelectedToAddOrReplace: ElementsSelectedToAddOrReplace
    = ElementsSelectedToAddOrReplace()
) {
    /**
     * Passing the very list being replaced empties it, since clear() runs before addAll().
     */
    fun replaceActivities(activities: List<Activity>){
        activitiesAndSports.activities.clear()
        activitiesAndSports.activities.addAll(activities)
    }
    fun replaceSports(sports: List<Sport>){
        activitiesAndSports.sports.clear()
        activitiesAndSports.sports.addAll(sports)
    }
    /**
     * exerciseList is cleared and refilled in place, since the property itself is a val.
     */
    fun replaceExerciseList(exerciseList: List<ExercisesObjectiveFilterItem>){
        this.exerciseList.clear()
        this.exerciseList.addAll(exerciseList)
    }
}
