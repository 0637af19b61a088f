/*
 * Callbacks for filter choices: an activity, sport or objective item picked, a filter value set by
 * filter id, item id and text, or the filters cleared or reset.
 */
package training.listeners

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport

interface TrainingFilterListener {
    fun onActivitySelected(activity: Activity)
    fun onSportSelected(sport: Sport)
    fun onObjectiveFilterSelected(objectiveFilter: ExercisesObjectiveFilterItem)
    fun onFilterValueChanged(idFilter: Int, idItemFilter: Int, contentItemFilter: String)
    fun onFilterCleared()
    fun onFilterReset()
}
