/*
 * Saves one sport session as an exercise entry on a workout day and posts true to saveResult only
 * when the repository returns Result.Success. It differs from addActivityStep only in setting the
 * id in idSport instead of idActivity.
 */
package workout.viewmodel

import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.BraroVia
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

/**
 * The header id from it is used both as the call's idWorkoutHeader and as the entry's idHeader,
 * and numberWeek and numberDay place the entry within that workout.
 */
internal suspend fun AddOrReplaceSportActivityViewModel.addSportStep(
    sport: Sport,
    it: AddOrReplaceBasicData,
    braroVia: BraroVia,
    machineName:String
) {
    // The Boolean is computed after the background call returns and is posted from the caller's
    // context.
    saveResult.setValue(
        withContext(Dispatchers.Default) {
            // Distance and duration come from braroVia unchanged, one entry per call.
            addOrReplaceRepository.addExerciseActivityOrSportSession(
                idWorkoutHeader = it.idWorkoutHeader,
                list = arrayListOf(
                    AddExercise(
                        idSport = sport.id,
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
