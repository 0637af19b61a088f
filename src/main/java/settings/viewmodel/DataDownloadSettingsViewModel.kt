package settings.viewmodel

import androidx.lifecycle.ViewModel
import app.format.LiveEvent
import app.repository2.DataDownloadRepository

data class DataDownloadSettingsViewModel(val dataDownloadSettingsRepositoryImpl: DataDownloadRepository) : ViewModel() {
    /**
     * One-shot event: true on success, false on error.
     */
    val dataDownloadResult = LiveEvent<Boolean>()
}
