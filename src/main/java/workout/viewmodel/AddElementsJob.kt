/*
 * Builds the list of elements to add to one day of a workout from the selections held in the view
 * model. It sends them to the exercise repository in a single call and publishes on replaceSuccess
 * whether that call succeeded. Which selection lists are read depends first on the filter type and
 * then on the sub-filter. Each AddExercise names one element through idExercise, idSport or
 * idActivity, together with the header, week and day.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import result.Result

class AddElementsJob(
    val viewModel: AddOrReplaceExerciseViewModel,
    val workoutHeaderId: Int,
    val numberWeek: Int,
    val numberDay: Int
) {
    suspend fun run() {
        val clasificationId =
            viewModel.elementsToAddOrReplace.filterExerciseControl.filterType
        // The order of this list follows the order of the selected lists it is built from.
        val listAdd: ArrayList<AddExercise> = ArrayList()

        // Filter types 5, 6 and 7 read only the selected exercises and ignore selected sports and
        // activities.
        if (clasificationId == 5 || clasificationId == 7 || clasificationId == 6) {
            viewModel.elementsToAddOrReplace.elementsSelectedToAddOrReplace.exercisesSelected.forEach {
                val exercises = AddExercise(
                    idExercise = it.id,
                    idHeader = workoutHeaderId,
                    numberWeek = numberWeek,
                    numberDay = numberDay,
                )
                listAdd.add(exercises)
            }
        } else {
            val subFilter =
                viewModel.elementsToAddOrReplace.filterExerciseControl.subFilterId
            // Otherwise, sub-filter 13 sends only sports and 0 sends only activities. Any other
            // value sends both, with sports first.
            if (subFilter == 13) {
                viewModel.elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.forEach {
                    val exercises = AddExercise(
                        idHeader = workoutHeaderId,
                        numberWeek = numberWeek,
                        idSport = it.id,
                        numberDay = numberDay,
                    )
                    listAdd.add(exercises)
                }
            } else if (subFilter == 0) {
                viewModel.elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.forEach {
                    val exercises = AddExercise(
                        idActivity = it.id,
                        idHeader = workoutHeaderId,
                        numberWeek = numberWeek,
                        numberDay = numberDay,
                    )
                    listAdd.add(exercises)
                }
            } else {
                viewModel.elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.forEach {
                    val exercises = AddExercise(
                        idHeader = workoutHeaderId,
                        numberWeek = numberWeek,
                        idSport = it.id,
                        numberDay = numberDay,
                    )
                    listAdd.add(exercises)
                }
                viewModel.elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.forEach {
                    val exercises = AddExercise(
                        idActivity = it.id,
                        idHeader = workoutHeaderId,
                        numberWeek = numberWeek,
                        numberDay = numberDay,
                    )
                    listAdd.add(exercises)
                }
            }
        }

        // An empty selection still reaches this call, with an empty list.
        val result = viewModel.exerciseRepository.addExerciseActivityOrSportSession(
            workoutHeaderId, listAdd
        )
        // Only a Result.Success yields true; any other result yields false.
        viewModel.replaceSuccess.value = result is Result.Success
    }
}
