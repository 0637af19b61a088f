/*
 * Loads exercises for a selected muscle group, or the activities and sports, from the repository
 * and caches them. It then filters them in memory by group or sub-filter and by text, ignoring
 * accents and case, and publishes the shared elementsToAddOrReplace through elementsLiveData.
 * findExercise and findActivitiesAndSports fetch on Dispatchers.IO only when the cache is missing
 * or the key changed, then call the matching filter method back on the viewModelScope dispatcher.
 * The filter methods can be called on their own, but they publish null until a fetch has
 * succeeded. replaceElement takes the first selected item's id according to the filter type and
 * reports the outcome through replaceSuccess.
 */
package workout.viewmodel

import androidx.lifecycle.ViewModel
import app.calendar.AddReplaceExerciseRepository
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.format.UiUtils
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class AddOrReplaceExerciseViewModel(
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    val exerciseRepository: AddReplaceExerciseRepository
) : ViewModel() {

    /**
     * Key of the cached exercisesFilterList; it is set only after a successful fetch, so a failed
     * fetch for a new key is retried on the next call.
     */
    private var selectedGroupMuscleId: Int? = null
    /**
     * Stays null until the first successful fetch, and filterExercises publishes null while it is
     * null.
     */
    private var exercisesFilterList: ExercisesObjectiveFilterList? = null
    /**
     * Has no key, so after one successful load findActivitiesAndSports never fetches again for
     * this ViewModel.
     */
    private var activitiesAndSports: GetActivitiesAndSportsCenter? = null
    /**
     * Emits null on fetch failure or an empty cache; otherwise it emits the same
     * elementsToAddOrReplace instance, mutated in place each time.
     */
    val elementsLiveData = LiveEvent<ElementsToAddOrReplace>()
    val replaceSuccess = LiveEvent<Boolean>()

    /**
     * selectedGroupMuscleId chooses which list to fetch, while idGroupMuscle narrows within it,
     * with -1 meaning no narrowing; calling twice with the same selectedGroupMuscleId skips the
     * network.
     */
    fun findExercise(selectedGroupMuscleId: Int, idGroupMuscle: Int, filter: String?) {
        if (this.selectedGroupMuscleId == null || selectedGroupMuscleId != this.selectedGroupMuscleId) {
            viewModelScope.launch {
                when (val result = withContext(Dispatchers.IO) {
                    exerciseRepository.getExercisesWithObjectiveFilter(selectedGroupMuscleId)
                }) {
                    is Result.Success -> {
                        // The key is stored only here, together with the data, so key and list
                        // always describe the same fetch.
                        this@AddOrReplaceExerciseViewModel.selectedGroupMuscleId =
                            selectedGroupMuscleId
                        exercisesFilterList = result.data
                        // Runs after withContext returns, so the LiveEvent is set on the
                        // viewModelScope dispatcher rather than on IO.
                        filterExercises(idGroupMuscle, filter)
                    }
                    else -> elementsLiveData.value = null
                }
            }
        } else {
            // Cache hit, so filtering happens synchronously with no coroutine.
            filterExercises(idGroupMuscle, filter)
        }
    }

    fun filterExercises(idGroupMuscle: Int, filter: String?) {
        if (exercisesFilterList != null) {
            elementsToAddOrReplace.run {

                when {
                    // The exercise title, group name and filter are all stripped of accents.
                    // Case is ignored.
                    idGroupMuscle != -1 && !filter.isNullOrEmpty() -> {
                        // Both conditions must hold: for example, idGroupMuscle 3 and filter
                        // "biceps" keep only group-3 items whose title or group name contains the
                        // text.
                        replaceExerciseList(

                            exercisesFilterList!!.filter {
                                it.idGroupMuscle == idGroupMuscle &&
                                        (UiUtils.removeAccents(it.title).contains(UiUtils.removeAccents(filter), true)
                                                || UiUtils.removeAccents(it.groupMuscle).contains(
                                            UiUtils.removeAccents(filter),
                                            true
                                        ))
                            }
                        )
                    }
                    // Text-only search across every group in the cached list.
                    idGroupMuscle == -1 && !filter.isNullOrEmpty() -> {
                        replaceExerciseList(
                            exercisesFilterList!!.filter {
                                UiUtils.removeAccents(it.title).contains(UiUtils.removeAccents(filter), true)
                                        || UiUtils.removeAccents(it.groupMuscle).contains(
                                    UiUtils.removeAccents(filter),
                                    true
                                )
                            }
                        )
                    }
                    // No group and no text, so the whole cached list is shown.
                    idGroupMuscle == -1 -> {
                        replaceExerciseList(
                            exercisesFilterList!!
                        )
                    }
                    // Group-only narrowing; a null or empty filter falls through to here.
                    idGroupMuscle != -1 -> {
                        replaceExerciseList(
                            exercisesFilterList!!.filter { it.idGroupMuscle == idGroupMuscle }
                        )
                    }
                    else -> {
                        replaceExerciseList(exercisesFilterList!!)
                    }
                }
            }
            // Published after the mutation, so observers read the updated lists from the shared
            // holder.
            elementsLiveData.value = elementsToAddOrReplace
        } else {
            elementsLiveData.value = null
        }
    }

    /**
     * subFilterId -1 fills both lists, 13 fills only sports, and any other value fills only
     * activities; in the single-list cases the other list keeps whatever an earlier call left
     * there.
     */
    fun filterActivitiesAndSports(subFilterId: Int, filter: String?) {
        if (activitiesAndSports != null) {
            activitiesAndSports?.let { activitiesAndSportsCenter ->
                when {
                    subFilterId == -1 && !filter.isNullOrEmpty() -> {
                        // Filter results are wrapped in a new ArrayList before being handed to the
                        // holder.
                        elementsToAddOrReplace.replaceActivities(ArrayList(activitiesAndSportsCenter.activities.filter {
                            it.name.removeDiacritics().contains(
                                filter.removeDiacritics(),
                                true
                            )
                        }))
                        elementsToAddOrReplace.replaceSports(ArrayList(activitiesAndSportsCenter.sports.filter {
                            it.name.removeDiacritics().contains(
                                filter.removeDiacritics(),
                                true
                            )
                        }))
                    }
                    subFilterId == -1 -> {
                        elementsToAddOrReplace.replaceActivities(ArrayList(activitiesAndSportsCenter.activities))
                        elementsToAddOrReplace.replaceSports(ArrayList(activitiesAndSportsCenter.sports))
                    }
                    // Only sports are replaced here; activities are left untouched.
                    subFilterId == 13 -> {
                        if (filter.isNullOrEmpty()) {
                            elementsToAddOrReplace.replaceSports(ArrayList(activitiesAndSportsCenter.sports))
                        } else {
                            elementsToAddOrReplace.replaceSports(ArrayList(activitiesAndSportsCenter.sports.filter {
                                it.name.removeDiacritics().contains(
                                    filter.removeDiacritics(),
                                    true
                                )
                            }))
                        }
                    }
                    else -> {
                        // Any sub-filter other than -1 and 13 is treated as activities.
                        if (filter.isNullOrEmpty()) {
                            elementsToAddOrReplace.replaceActivities(ArrayList(activitiesAndSportsCenter.activities))
                        } else {
                            elementsToAddOrReplace.replaceActivities(ArrayList(activitiesAndSportsCenter.activities.filter {
                                it.name.removeDiacritics().contains(
                                    filter.removeDiacritics(),
                                    true
                                )
                            }))
                        }
                    }
                }
            }
            elementsLiveData.value = elementsToAddOrReplace
        } else {
            elementsLiveData.value = null
        }
    }

    /**
     * idArea is passed straight through as the subFilterId of filterActivitiesAndSports.
     */
    fun findActivitiesAndSports(idArea: Int, filter: String?) {
        if (activitiesAndSports == null) {
            viewModelScope.launch {
                when (val result = withContext(Dispatchers.IO) {
                    exerciseRepository.getActivitiesAndSports()
                }) {
                    is Result.Success -> {
                        activitiesAndSports = result.data
                        filterActivitiesAndSports(idArea, filter)
                    }
                    is Result.Failure -> {
                        // The cache stays null, so the next call fetches again.
                        elementsLiveData.value = null
                    }
                }
            }
        } else {
            filterActivitiesAndSports(idArea, filter)
        }
    }

    /**
     * The selected list chosen below must be non-empty, because first() throws
     * NoSuchElementException otherwise.
     */
    fun replaceElement(newElements: Exercise) {
        viewModelScope.launch {
            val elementsAdd = elementsToAddOrReplace.elementsSelectedToAddOrReplace
            val filter = elementsToAddOrReplace.filterExerciseControl
            // For example, filterType 6 takes the first selected exercise id, while filterType 2
            // with subFilterId 13 takes the first selected sport id.
            val replaceID = when {
                // filter types whose replaced element is an exercise
                filter.filterType == 5
                        || filter.filterType == 7
                        || filter.filterType == 6 -> elementsAdd.exercisesSelected.first().id
                // Checked only after the exercise filter types, so subFilterId 13 matters only for
                // non-exercise filters.
                filter.subFilterId == 13 -> elementsAdd.sportsSelected.first().id
                else -> elementsAdd.activitiesSelected.first().id
            }

            // Unlike the fetches, this call is not wrapped in withContext(Dispatchers.IO); the
            // day, week and workout header come from the new element itself.
            val result = exerciseRepository.replaceElement(
                newElements,
                replaceID,
                newElements.idWorkoutHeader,
                newElements.numberDay,
                newElements.numberWeek
            )

            // Only Result.Success yields true, and every other result emits false.
            replaceSuccess.value = result is Result.Success
        }
    }
}

// Decomposes to NFD and drops the combining marks, so accented letters match their plain form
private fun String.removeDiacritics(): String =
    Regex("\\p{Mn}+").replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
