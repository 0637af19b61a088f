/*
 * Loads the list of centers and reads or reports the currently selected center. launchLoadCenters
 * fetches the list on IO and publishes only a success into centersList, which also sets
 * centersLoaded to true; a failure publishes nothing. buildCurrentCenterData and reportError read
 * the stored selection from the repository synchronously, on the calling thread.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.reporting.ErrorReporter
import app.repository2.CentersRepository
import com.proyecto.fitnessone.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Result

class SelectMyCenterViewModel(
    val context: Context,
    val centersRepository: CentersRepository
) : ViewModel() {

    val centersList = LiveEvent<CentersDataList>()
    val centersResultList = LiveEvent<CentersDataList>()

    /**
     * True once a list of centers has been loaded.
     */
    val centersLoaded: LiveData<Boolean> = centersList.map { true }

    /**
     * Only a Result.Success updates centersList, so observers see no change when loading fails.
     */
    fun launchLoadCenters() {
        viewModelScope.launch {
            val resultGetCenters = withContext(Dispatchers.IO) {
                centersRepository.getListCenters()
            }
            if (resultGetCenters is Result.Success) {
                val centersData = (resultGetCenters as Result.Success<CentersDataList>).data
                centersList.value = centersData
            }
        }
    }

    /**
     * Builds the selected center from the repository's stored preferences; a missing or null
     * address becomes an empty string.
     */
    fun buildCurrentCenterData() : CentersData {
        val sharedPreferences = centersRepository.selectedCenterPreferences

        return CentersData(
            id = sharedPreferences.getCenterId().toInt(),
            name = sharedPreferences.getCenterName(),
            address = sharedPreferences.preferences.getString(sharedPreferences.centerAddressKey, "") ?: ""
        )
    }

    /**
     * Logs the exception together with the app's idTgCustom string and the selected center's id
     * and name as extra context.
     */
    fun reportError(exception: Exception) {
        ErrorReporter.log(
            exception = exception, extraInfo = mapOf(
                "idTgCustom" to context.getString(R.string.idTgCustom),
                "idCenter" to centersRepository.getSelectedCenterId(),
                "centerName" to centersRepository.getSelectedCenterName()
            )
        )
    }
}
