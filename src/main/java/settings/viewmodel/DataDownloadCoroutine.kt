/*
 * Requests the user's data download on an IO thread, then posts true to dataDownloadResult on
 * Success or false on Error.
 */
package settings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result

suspend fun DataDownloadSettingsViewModel.DataDownloadCoroutine(){
    val resultDataDownload = withContext(Dispatchers.IO) {
        dataDownloadSettingsRepositoryImpl.downloadMyData()
    }
    if (resultDataDownload is Result.Success) {
        dataDownloadResult.value = true
    } else if (resultDataDownload is Result.Error) {
        dataDownloadResult.value = false
    }
}
