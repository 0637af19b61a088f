package diet3

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.Intake
import app.format.LiveEvent
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.DietRepository
import app.repository2.SettingsRepository
import result.Result

class DietViewModel(
    val settings: SettingsRepository,
    val dietRepository: DietRepository
) : ViewModel() {
    val restrictedAccess = LiveEvent<Boolean>()
    val isLoading = LiveEvent<Boolean>()
    val dietData = LiveEvent<DietViewData>()
    val intakeChangeResult = LiveEvent<Pair<Boolean, Int>?>()
    val intakeSelection = LiveEvent<Pair<Int, Intake>?>()
    val dietDetails = LiveEvent<Diet?>()

    /**
     * Lanza la petición para obtener la dieta del miembro de un día.
     * El código de error 6006 marca el acceso como restringido.
     */
    fun getMemberDietDay(dayInDietMillis: String, isDietMain: Boolean, flag: Int?) {
        // viewModelScope is tied to this ViewModel, so the request is cancelled when the
        // ViewModel is cleared. It runs on the main thread, where the LiveData values are set.
        viewModelScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                dietRepository.requestMemberDietDay(dayInDietMillis, isDietMain, flag)
            }
            if (response is Result.Success) {
                // A success whose data is not DietViewData posts null.
                dietData.value = response.data as? DietViewData
            } else if (response is Result.Failure) {
                val error = response.data as? ErrorData
                // Error code 6006 goes to restrictedAccess; any other failure, including missing
                // error data, posts null diet data.
                if (error?.code == 6006) {
                    restrictedAccess.value = true
                } else {
                    dietData.value = null
                }
            }
        }
    }
}
