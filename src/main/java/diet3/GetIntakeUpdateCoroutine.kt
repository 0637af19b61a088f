/*
 * Fetches the updated diet off the main thread, then publishes the selected intake and the whole
 * diet, while a failure clears only the intake selection.
 */
package diet3

import com.zalnerix.common.entities.api.diet.Diet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun DietViewModel.getInkateUpdate(dietDay: String, dietId: Int, intakeIndex: Int) {
    val activityUpdateResponse = withContext(Dispatchers.IO) {
        dietRepository.getDietUpdated(dietDay, dietId)
    }
    if (activityUpdateResponse is Result.Success) {
        val dietData: Diet = activityUpdateResponse.data as Diet
        // intakeIndex must lie within intakes or this lookup throws.
        intakeSelection.value = Pair(intakeIndex, dietData.intakes[intakeIndex])
        dietDetails.value = dietData
    } else if (activityUpdateResponse is Result.Failure) {
        intakeSelection.value = null
    }
}
