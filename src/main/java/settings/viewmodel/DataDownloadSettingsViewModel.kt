/*
 * Lets the screen start a data download. sendData launches DataDownloadCoroutine in
 * viewModelScope, which cancels it if the view model is cleared, and the outcome arrives on
 * dataDownloadResult.
 */
package settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.LiveEvent
import app.repository2.DataDownloadRepository
import kotlinx.coroutines.launch

data class DataDownloadSettingsViewModel(val dataDownloadSettingsRepositoryImpl: DataDownloadRepository) : ViewModel() {
    val dataDownloadResult = LiveEvent<Boolean>()

    fun sendData() {
        viewModelScope.launch { DataDownloadCoroutine() }
    }
}
