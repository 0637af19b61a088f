/*
 * Saves one activity as a new exercise entry on a workout day and reports the outcome. The
 * repository call runs on Dispatchers.Default, and its Result becomes a Boolean that is true only
 * for Result.Success; that Boolean goes to the view model's saveResult event.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * Adds one activity entry to the given workout day; the activity id goes in idActivity, as
 * addSportStep sends the sport's in idSport.
 */
internal suspend fun AddOrReplaceSportActivityViewModel.addActivityStep(
    activity: Activity,
    it: AddOrReplaceBasicData,
    braroVia: BraroVia,
    machineName:String
) {
    // setValue runs after withContext returns, so it happens in the calling coroutine's context
    // rather than on Default.
    saveResult.setValue(
        withContext(Dispatchers.Default) {
            // machineName is stored as the entry's observation, and any result other than Success
            // posts false.
            addOrReplaceRepository.addExerciseActivityOrSportSession(
                idWorkoutHeader = it.idWorkoutHeader,
                list = arrayListOf(
                    AddExercise(
                        idActivity = activity.id,
                        idHeader = it.idWorkoutHeader,
                        numberWeek = it.numberWeek,
                        numberDay = it.numberDay,
                        observation = machineName,
                        distance = braroVia.distance,
                        timeDuration = braroVia.duration
                    )
                )
            )
        } is Result.Success
    )
}
