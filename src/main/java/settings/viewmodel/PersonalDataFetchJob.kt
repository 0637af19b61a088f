/*
 * Fetches personal data on the IO dispatcher, then publishes either the data or a generic error
 * string through the view model's two events.
 */
package settings.viewmodel

import com.proyecto.fitnessone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

internal suspend fun PersonalInformationSettingsViewModel.fetchPersonalData() {
    val resultPersonalData = withContext(Dispatchers.IO) {
        personalDataRepositoryImpl.getPersonalData()
    }
    // These assignments run after withContext has returned to the caller's dispatcher; the failure
    // detail is dropped, and a Result that is neither Success nor Failure posts nothing.
    if (resultPersonalData is Result.Success) {
        personalDataLiveData.value = resultPersonalData.data
    } else if (resultPersonalData is Result.Failure) {
        errorMessageLiveData.value = context.getString(R.string.txt_generic_error_message)
    }
}
